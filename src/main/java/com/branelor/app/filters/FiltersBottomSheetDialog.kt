/*
 * Bottom sheet that shows one chip per IdName from the "filters" argument, preselects the chip
 * whose id matches "selected_filter_id", and binds FilterViewModel to the layout. onCreateView
 * creates the binding that onViewCreated then fills, so the binding is only usable from
 * onCreateView onward.
 */
package com.branelor.app.filters

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.branelor.core.ui.models.IdName
import com.branelor.palmsc.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.prefs.isPositive
import app.ui.dialogs.FilterViewModel
import app.ui.binding2.ChipGroupBinding
import app.ui.binding2.TextChipBinding

class FiltersBottomSheetDialog : BottomSheetDialogFragment() {

    val viewModel: FilterViewModel by viewModels()
    private lateinit var binding: ChipGroupBinding

    var onFilterSelected: ((IdName) -> Unit)? = null
    var onFilterCleared: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.filters_dialog, container, false)

        with(binding) {
            // The view lifecycle, not the fragment's, drives the layout's LiveData bindings, so
            // they stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FiltersBottomSheetDialog.viewModel
            return this.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments, or a "filters" value that is not an Array<IdName>, throw here.
        @Suppress("UNCHECKED_CAST") val items = requireArguments().getSerializable("filters") as Array<IdName>
        val layoutInflater = LayoutInflater.from(requireContext())

        items.forEach {
            binding.chipGroup.apply {
                // Chips are added in item order, so each child index equals its item index, which
                // the preselection below relies on.
                DataBindingUtil.inflate<TextChipBinding>(layoutInflater, R.layout.filters_dialog_item, this, false).also { chip ->
                    chip.text = it.name
                    addView(chip.root)
                }
            }
        }

        // The listener is registered before the preselection, so that check also reaches it.
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds -> this.onCheckedStateChanged(items) }

        // getLong yields 0 when the key is absent; only values that pass the isPositive check
        // preselect a chip.
        this.requireArguments().getLong("selected_filter_id").takeIf(Long::isPositive)?.also { selected_filter_id ->
            binding.apply {
                // When no item matches, the index is -1 and getChildAt returns null, so nothing is
                // checked.
                val chip = this.chipGroup.getChildAt(items.indexOfFirst { it.id == selected_filter_id })
                chip?.also {
                    // it.id is the chip's view ID, not the IdName id.
                    this.chipGroup.check(it.id)
                }
            }
        }

        viewModel.apply {
            // Both observers are bound to the view lifecycle, so they detach together with the
            // view.
            this.first.observe(viewLifecycleOwner) {
                this@FiltersBottomSheetDialog.onItemsChanged(it)
            }
            this.third.observe(viewLifecycleOwner) {
                this@FiltersBottomSheetDialog.onThirdChanged()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            val bottomSheetDialog = this as BottomSheetDialog
            setOnShowListener { this@FiltersBottomSheetDialog.onDialogShown(bottomSheetDialog) }
        }
    }

    private fun onDialogShown(dialog: BottomSheetDialog) {

    }

    private fun onCheckedStateChanged(propertyValue: Array<IdName>) {

    }


    private fun onItemsChanged(propertyValue: Any?) {

    }

    private fun onThirdChanged() {

    }
}
