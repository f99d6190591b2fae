/*
 * Shows attachments passed in the fragment arguments in a web view, starting at a given position.
 * setupViews reads the "attachments" array and "position" into AttachmentViewViewModel, then hands
 * that view model and a FragmentWebViewClient to the binding. The toolbar's navigation button goes
 * back, and onDestroyView tears the web view down.
 */
package com.branelor.attachments

import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.attachments.dialog.FragmentWebViewClient
import app.submit.assignment.navigateWithSelection
import attachment.AttachmentUI
import com.branelor.palmsc.R
import app.core.common.NavigationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.attachments.AttachmentViewBinding

@AndroidEntryPoint
class AttachmentViewerFragment : Hilt_AttachmentViewerFragment<AttachmentViewBinding>() {
    val viewModel: AttachmentViewViewModel by viewModels()

    override fun getBaseViewModel(): NavigationViewModel = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // History is cleared before destroy, because a destroyed web view must not be called
        // again.
        binding.webView.clearHistory()
        binding.webView.destroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.attachment_viewer_fragment
    }

    override fun beforeSetupViews() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    override fun setupViews() {
        viewModel.apply {
            val parcelableArray =
                requireArguments().getParcelableArray("attachments") as Array<AttachmentUI>?
            val attachments =
                (parcelableArray ?: emptyArray()).toList()
            val position = requireArguments().getInt("position")

            // Set synchronously so the binding has it at once. Position must index into the list,
            // so an empty or missing array makes this throw.
            currentAttachment.value = attachments[position]
            this.attachments.postValue(attachments)

            // With a single attachment neither flag is posted, and both stay unset. Example: three
            // items at position 0 give hasNext true and hasPrevious false.
            if (attachments.size > 1) {
                hasNext.postValue(position < (attachments.size - 1))
                hasPrevious.postValue(position > 0)
            }
        }

        binding.apply {
            mWebViewClient = FragmentWebViewClient(0, this@AttachmentViewerFragment)
            this.viewModel = this@AttachmentViewerFragment.viewModel
        }
    }

    companion object {
        /** Opens the viewer on [attachments], showing the one at [position] first. */
        @JvmStatic
        fun navigate(navController: NavController, attachments: List<AttachmentUI>, position: Int) =
            navController.navigateWithSelection(attachments, position)
    }
}
