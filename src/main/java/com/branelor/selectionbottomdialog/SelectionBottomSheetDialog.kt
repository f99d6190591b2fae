package com.branelor.selectionbottomdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.views.SelectionBarBinding
import app.databinding.views.ListSearchBinding
import items.SchoolItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import app.core.common.showSnackbarRes
import app.selection.binding.SelectionAdapter
import app.selection.binding.SelectionViewModel
import app.pririlor.coroutines.CallbackDispatcher
import app.ui.dialogs.BottomSheetShowListener

/**
 * Expects the arguments "single_selection", "selected_items", "min_one_selected",
 * "is_saving_active", "items" and "title".
 */
class SelectionBottomSheetDialog<T : SchoolItem> : BottomSheetDialogFragment() {

    lateinit var binding: ListSearchBinding
    lateinit var adapter: SelectionAdapter
    var buttonBinding: SelectionBarBinding? = null

    /** The done bar the show listener lays over the sheet (held in [buttonBinding]). */
    var doneBinding: SelectionBarBinding
        get() = buttonBinding!!
        set(value) { buttonBinding = value }

    /** The items the dialog was opened with; the search filters them by name. */
    val list: List<SchoolItem>
        get() = (requireArguments().getSerializable("items") as Array<SchoolItem>).toList()

    var onSingleSelectionResult: Function1<*, *>? = null
    var onMultipleSelectionResult: Function1<*, *>? = null
    var onNoFilterSelected: Function0<*>? = null
    lateinit var initSelectedItems: Array<SchoolItem>

    val viewModel: SelectionViewModel by viewModels()

    var onSelectionChanged: Function2<*, *, *> = { _: Any?, _: Any? -> }

    /**
     * The result callbacks under the names the save-result handler (CallbackDispatcher kind 18)
     * reads: single and multiple selection, nothing selected.
     */
    // A multiple-choice dialog has no single pick: its single-selection callback (by default
    // AttachmentDialogs' no-op taking an id) is not called with an item.
    val onSingleSelection: (SchoolItem) -> Unit
        get() = if (viewModel.isSingleSelection.value != true) { _ -> } else onSingleSelectionResult as? (SchoolItem) -> Unit ?: {}
    val onMultiSelection: (List<SchoolItem>) -> Unit
        get() = onMultipleSelectionResult as? (List<SchoolItem>) -> Unit ?: {}
    val onEmptySelection get() = onNoFilterSelected

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.isSingleSelection.value = requireArguments().getBoolean("single_selection")

        // Unchecked cast: a missing key or a value that is not an Array<SchoolItem> makes it throw
        // here.
        initSelectedItems = requireArguments().getSerializable("selected_items") as Array<SchoolItem>
        viewModel.updateSelectedItems(initSelectedItems)
        viewModel.isMinOneSelected.value = requireArguments().getBoolean("min_one_selected")
        viewModel.loadDebouncedApi(requireArguments().getBoolean("is_saving_active"))

        // Built in onCreate, so the same adapter and list are reattached when only the view is
        // recreated.
        adapter = SelectionAdapter(viewModel)
        adapter.submitList((requireArguments().getSerializable("items") as Array<SchoolItem>).toList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListSearchBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.setSearchQuery(requireArguments().getString("title"))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        // Any non-null save result closes the dialog; null values are ignored.
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // The owner's callbacks get the saved selection before the sheet closes.
                CallbackDispatcher(18, this).onListChanged(result)
                dismiss()
            }
        }
        // With saving active the owner gets the picked items and saves them while the sheet stays
        // open (its done button shows the saving spinner); hideLoading closes it once saved.
        viewModel.savingResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                viewModel.savingResult.value = null
                CallbackDispatcher(18, this).onListChanged(result)
            }
        }
        // Collected on the fragment's scope, not the view's, so collection continues until the
        // fragment is destroyed.
        lifecycleScope.launch {
            viewModel.dismissEvent.collect { dismiss() }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        dialog.setOnShowListener {
            // A peek height equal to the screen height plus STATE_EXPANDED opens the sheet at full
            // height instead of a partial peek.
            bottomSheetDialog.behavior.peekHeight = resources.displayMetrics.heightPixels
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The done bar and the search field's listeners are set up once the sheet shows.
            BottomSheetShowListener(bottomSheetDialog, this, 3).onShow(it)
        }
        return dialog
    }

    /** The owner saved the selection: the loading ends and the sheet closes. */
    fun hideLoading() {
        viewModel.isLoading.value = false
        dismiss()
    }

    fun updateAcceptButton(text: String, icon: Int?) {
        // Loading is cleared even when there is no button binding and the method returns early.
        viewModel.isLoading.value = false
        // The bar's cancelButton field holds its binding_1 button, the one that saves the selection.
        with(
            buttonBinding?.cancelButton
                ?: return
        ) {
            isClickable = true
            isEnabled = true
            setIcon(null)
            this.text = text
            // The message is shown only when an icon is given.
            if (icon != null) binding.root.showSnackbarRes(icon, true)
        }
    }

    companion object
}
