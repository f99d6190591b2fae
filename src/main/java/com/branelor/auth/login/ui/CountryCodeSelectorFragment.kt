/*
 * Shows country codes in a searchable bottom sheet. onCreate builds the view model from the
 * navigation arguments and wraps it in an adapter. onViewCreated attaches that adapter, filters it
 * as the search text changes and closes the sheet on cancel. Each list that countriesState emits
 * goes to the adapter, and the list then scrolls to the view model's initial position.
 */
package com.branelor.auth.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.auth.coroutines.CountryCodeSelectorFragmentArgs
import app.auth.coroutines.CountryCodeSelectorViewModel
import app.callbacks.DispatchLambda
import app.login.ui.CountryCodeAdapter
import com.branelor.auth.login.ui.adapters.CountryCode
import databinding.CountryCodeSelectorDialogFragmentBinding
import app.audio.SpacingItemDecoration
import app.room.support.NameFormatter
import kotlinx.coroutines.launch

class CountryCodeSelectorFragment : BottomSheetDialogFragment() {
    /**
     * Supplies the preselected country and the country array, which are read once in onCreate.
     */
    private val args: CountryCodeSelectorFragmentArgs by navArgs()
    lateinit var viewModel: CountryCodeSelectorViewModel
    /**
     * Non-null only between onCreateView and onDestroyView, so every view access goes through safe
     * calls.
     */
    private var binding: CountryCodeSelectorDialogFragmentBinding? = null
    lateinit var adapter: CountryCodeAdapter
    private val nameFormatter = NameFormatter

    /** Receives the picked country, before the sheet closes. */
    var sheetConfig: (CountryCode) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model and adapter are built before any view exists, so a recreated view
        // reattaches the same instances.
        viewModel = CountryCodeSelectorViewModel(args.selectedCountry, args.countries.toList())
        adapter = CountryCodeAdapter(
            viewModel,
            lifecycleScope,
            DispatchLambda(19, this)
        )
    }

    private fun onItemSelected() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CountryCodeSelectorDialogFragmentBinding.inflate(layoutInflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy, since the fragment can outlive its
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.countriesRv?.adapter = adapter
        binding?.countriesRv?.addItemDecoration(SpacingItemDecoration())
        // Each edit re-filters with the whole current query, not only the changed characters.
        binding?.searchEt?.doAfterTextChanged {
            filterCountries(it.toString())
        }
        binding?.cancelBtn?.setOnClickListener {
            dismiss()
        }
        // This runs in the fragment's lifecycleScope rather than the view's, so it can outlive the
        // view; the binding's safe calls then make the scroll a no-op.
        lifecycleScope.launch {
            viewModel.countriesState.collect {
                adapter.setData(it)
                binding?.countriesRv?.scrollToPosition(
                    viewModel.calculateInitialPosition()
                )
            }
        }
    }

    private fun filterCountries(text: String) {
        adapter.filterCountries(text)
        // Jumps back to the top, because the previous scroll position may not exist in the
        // filtered list.
        binding?.countriesRv?.scrollToPosition(0)
    }

    companion object {
        const val initialPosition = 0
    }
}
