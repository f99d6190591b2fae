/*
 * Shows the details of a document. The layout is bound to DocumentDetailsViewModel, which is also
 * the navigation view model the base class uses. The toolbar's back button calls its navigateBack.
 * In setupViews, observeState starts DocumentDetailsLoader for this fragment, and it runs once the
 * fragment reaches STARTED.
 */
package com.branelor.materials.documents.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.common.NavigationViewModel
import app.documents.binding2.DocumentDetailsLoader
import androidx.navigation.fragment.navArgs
import app.documents.binding.DocumentDetailBindingBase
import app.documents.binding2.DocumentDetailsFragmentArgs
import com.branelor.palmsc.R

class DocumentDetailsFragment :
    Hilt_DocumentDetailsFragment<DocumentDetailBindingBase>() {

    override fun getLayoutId() = R.layout.document_details_fragment
    /**
     * This is a plain Lazy rather than a delegate, so the arguments are read through
     * navArgsLazy.value.
     */
    val navArgsLazy = navArgs<DocumentDetailsFragmentArgs>()
    val viewModel: Lazy<DocumentDetailsViewModel> = viewModels()

    override fun getBaseViewModel(): NavigationViewModel = viewModel.value

    override fun setupViews() {
        observeState()
    }

    fun observeState() {
        // launchWhenStarted suspends the loader whenever the lifecycle drops below STARTED and
        // cancels it when the fragment's lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            DocumentDetailsLoader(this@DocumentDetailsFragment)()
        }
    }

    override fun bindViewModel() {
        binding.setViewModel(this@DocumentDetailsFragment.viewModel.value)
        binding.toolbar.setNavigationOnClickListener {
            viewModel.value.navigateBack()
        }
        bindLifecycleOwner()
    }

    fun bindLifecycleOwner() {
        // The owner is the fragment, not viewLifecycleOwner, so LiveData bindings in the layout
        // follow the fragment's own lifecycle.
        binding.lifecycleOwner = this@DocumentDetailsFragment
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
