package com.branelor.materials.documents.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.documents.binding.DocumentDetailBindingBase
import app.documents.binding2.DocumentDetailsFragmentArgs
import com.branelor.palmsc.R

class DocumentDetailsFragment :
    Hilt_DocumentDetailsFragment<DocumentDetailBindingBase>() {

    override val layoutId = R.layout.document_details_fragment
    private val navArgs by navArgs<DocumentDetailsFragmentArgs>()
    override val viewModel: DocumentDetailsViewModel by viewModels()

    override fun observeState() {
        lifecycleScope.launchWhenStarted {
        }
    }

    override fun bindViewModel() {
        // The binding's viewModel is this fragment's own DocumentDetailsViewModel, scoped by
        // viewModels(), so it is recreated with the fragment rather than shared.
        requireBinding().viewModel = this@DocumentDetailsFragment.viewModel
        // Toolbar navigation icon leaves the screen through navigateBack instead of the system
        // back path.
        requireBinding().toolbar.setNavigationOnClickListener {
            navigateBack()
        }
    }

    override fun bindLifecycleOwner() {
        // The fragment itself, not viewLifecycleOwner, is the binding's lifecycle owner, so
        // LiveData bindings follow the fragment lifecycle.
        requireBinding().lifecycleOwner = this@DocumentDetailsFragment
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
