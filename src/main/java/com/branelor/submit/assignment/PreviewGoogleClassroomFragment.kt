/*
 * Shows a read-only preview of the assignment passed in the navigation arguments: its title, due
 * date and time, instructions and attachments, with each section hidden when it is empty.
 * setupViews fills the bound views and wires four click targets to PreviewClickListener, each with
 * its own index. refreshAttachments clears the list and resets the instructions, then works out
 * the list's visibility again from the same arguments.
 */
package com.branelor.submit.assignment

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.submit.assignment.PreviewClickListener
import app.submit.assignment.PreviewGoogleClassroomFragmentArgs
import com.branelor.palmsc.R
import app.attachments.history.PreviewGoogleClassroomBinding
import app.core.common.NavigationViewModel

class PreviewGoogleClassroomFragment :
    Hilt_PreviewGoogleClassroomFragment<PreviewGoogleClassroomBinding>() {

    private val viewModel: SubmitAssignmentViewModel by viewModels()
    private val navArgs: PreviewGoogleClassroomFragmentArgs by navArgs()

    /**
     * The JVM name keeps this getter from clashing with the getLayoutId override below, which just
     * returns it.
     */
    @get:JvmName("previewLayoutId")
    val layoutId: Int
        get() = R.layout.preview_google_classroom_fragment

    @get:JvmName("previewViewModel")
    val viewModelInstance: NavigationViewModel
        get() = viewModel

    // The base's names for the two above
    override fun getLayoutId() = layoutId

    override fun getBaseViewModel() = viewModelInstance

    override fun setupViews() {
        binding.title.title = navArgs.assignment.title
        // The due_date_at string takes the date and then the time as its two format arguments.
        val dueDate = requireContext().getString(
            R.string.due_date_at,
            navArgs.assignment.dueDate,
            navArgs.assignment.dueTime
        )
        binding.dueDateAndTime.text = dueDate
        // The title and body are shown or hidden together, so an empty instructions string hides
        // the whole section.
        binding.tvInstructionsTitle.isVisible = navArgs.assignment.instructions.isNotEmpty()
        binding.tvInstructions.isVisible = navArgs.assignment.instructions.isNotEmpty()
        binding.tvAttachmentTitle.isVisible = navArgs.assignment.attachments.isNotEmpty()
        binding.attachmentsList.isVisible =
            navArgs.assignment.attachments.isNotEmpty()
        binding.attachmentsList.setList(navArgs.assignment.attachments)
        // SPANNABLE stores the text so spans can be attached to it afterwards.
        binding.tvInstructions.setText(navArgs.assignment.instructions, TextView.BufferType.SPANNABLE)
        // The listener picks its action by the index of the clicked control
        binding.openInGoogle.setOnClickListener(PreviewClickListener(this, 0))
        binding.tvInstructions.setOnClickListener(PreviewClickListener(this, 1))
        binding.attachmentsList.setOnClickListener(PreviewClickListener(this, 2))
        binding.title.setNavigationOnClickListener(PreviewClickListener(this, 3))
    }

    /**
     * The list content is always cleared, but the list stays visible only while the navigation
     * arguments still hold attachments.
     */
    fun refreshAttachments() {
        binding.attachmentsList.clear()
        binding.tvInstructions.reset()
        binding.attachmentsList.isVisible =
            navArgs.assignment.attachments.isNotEmpty()
    }
}
