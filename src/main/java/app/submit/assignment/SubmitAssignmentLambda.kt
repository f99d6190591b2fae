/*
 * Routes each value the submit-assignment fragment observes to one UI reaction, chosen by the
 * branch number fixed at construction. The attachment and link branches rebuild the view model's
 * attachments list. Branch 3 receives the state of each message worker that
 * AssignmentMessageCollector enqueues. The other branches set button text, progress, snackbars,
 * navigation and the adapter's list. Each branch casts its value to the one type it expects, so
 * the branch number must match the source it observes.
 */
package app.submit.assignment

import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import com.branelor.attachments.AttachmentViewerFragment
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.palmsc.R
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.SubmitAssignmentFragment
import app.attachments.dialog.LinkData
import attachment.AttachmentType
import attachment.AttachmentUI
import attachment.FileType
import app.core.common.hideKeyboard
import app.core.common.showConfirmDialog
import app.core.common.showSnackbar
import app.core.common.showSnackbarRes
import app.prefs.UiState

// Observer callbacks of SubmitAssignmentFragment; branch selects which one runs.
class SubmitAssignmentLambda(val submitFragment: SubmitAssignmentFragment, val branch: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                // The attachments sheet hands back all its files: they replace the files shown.
                if (p1 is List<*>) {
                    // Entries of any other category stay. Each list item then goes back through
                    // this same branch, so a list [a] leaves the non-file entries plus a.
                    submitFragment.viewModel.attachments.value = submitFragment.viewModel.attachments.value.filter { it.category != FileType.FILE }
                    p1.forEach { invoke(it) }
                    return
                }
                // A null value does nothing. A single Attachment is mapped and appended after the
                // current entries, with no duplicate check.
                val attachment = p1 as Attachment? ?: return
                val attachmentUi = submitFragment.viewModel.mapper.toAttachmentUi(attachment)
                // A new list is built and assigned, so the list object already stored is never
                // modified.
                val currentAttachments = submitFragment.viewModel.attachments.value.toMutableList()
                currentAttachments.add(attachmentUi)
                submitFragment.viewModel.attachments.value = currentAttachments
            }
            1 -> {
                // The sheet's status text; its links come as a list and replace the links shown.
                if (p1 is String) return
                if (p1 is List<*>) {
                    submitFragment.viewModel.attachments.value = submitFragment.viewModel.attachments.value.filter { it.category != FileType.LINK }
                    p1.forEach { invoke(it) }
                    return
                }
                val linkData = p1 as LinkData? ?: return
                // The URL fills id, name and url alike, so two links with the same URL get the
                // same id.
                val attachmentUi = AttachmentUI(
                    id = linkData.url,
                    name = linkData.url,
                    url = linkData.url,
                    type = AttachmentType.LINK.name
                )
                val currentAttachments = submitFragment.viewModel.attachments.value.toMutableList()
                currentAttachments.add(attachmentUi)
                submitFragment.viewModel.attachments.value = currentAttachments
            }
            2 -> {
                // A null value, or any value not matched below, falls back to the plain submit
                // label, the same as SUCCESSFUL.
                when (p1 as FetchAssessmentQuestions?) {
                    FetchAssessmentQuestions.SUCCESSFUL -> submitFragment.binding.submitButton.text = submitFragment.getString(R.string.submit)
                    FetchAssessmentQuestions.SUCCESS_AND_REMARKED -> submitFragment.binding.submitButton.text = submitFragment.getString(R.string.resubmit)
                    FetchAssessmentQuestions.SUCCESS_AND_REMARKED_ACCEPTABLE -> submitFragment.binding.submitButton.text = submitFragment.getString(R.string.mark_as_done)
                    else -> submitFragment.binding.submitButton.text = submitFragment.getString(R.string.submit)
                }
            }
            3 -> {
                val workInfo = p1 as WorkInfo
                // Only FAILED and SUCCEEDED act. ENQUEUED, RUNNING, BLOCKED and CANCELLED pass
                // without effect.
                if (workInfo.state == WorkInfo.State.FAILED) {
                    submitFragment.viewModel.showSubmitDialog()
                }

                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    submitFragment.viewModel.triggerSubmitEvent()
                }
            }
            4 -> {
                val uiState = p1 as UiState<*>? ?: return
                // Only data of exactly true counts as an error. False or null data does nothing.
                val fetchingDataWithError = (uiState.data as Boolean?) == true
                if (fetchingDataWithError) {
                    submitFragment.binding.root.showSnackbar(
                        submitFragment.getString(R.string.error_banner_content),
                        true
                    )
                    // Both views belong to charCounterInput's own binding, not to the fragment
                    // binding's submitButton that branch 2 labels.
                    with(submitFragment.binding.charCounterInput.binding) {
                        textInput.isEnabled = true
                        submitButton.isEnabled = true
                    }
                }
            }
            5 -> {
                val position = p1 as Int?
                if (position != -1) {
                    val navController = submitFragment.binding.root.findNavController()
                    val attachments = submitFragment.viewModel.attachmentsLiveData.value ?: emptyList()
                    // For example, position 2 opens the viewer at index 2 of attachmentsLiveData,
                    // or of an empty list if it holds no value. The position is then set back to
                    // -1, which this branch ignores, so the same selection does not reopen the
                    // viewer.
                    AttachmentViewerFragment.navigate(navController, attachments, position!!)
                    submitFragment.viewModel.selectedAttachmentPosition.value = -1
                }
            }
            6 -> {
                val isLoading = p1 as Boolean
                submitFragment.binding.progressBar.isVisible = isLoading
            }
            7 -> {
                val showConfirmExit = p1 as Boolean
                // True asks first and, on confirm, uploads attachments before leaving, as
                // SubmitAssignmentExitLambda branch 0 does. False leaves at once without
                // uploading.
                if (showConfirmExit) {
                    showConfirmDialog(
                        submitFragment.requireContext(),
                        R.string.create_exit_title,
                        R.string.create_exit_message
                    ) {
                        submitFragment.viewModel.uploadAttachments()
                        submitFragment.findNavController().navigateUp()
                    }
                } else {
                    submitFragment.findNavController().navigateUp()
                }
            }
            8 -> {
                val assignment = p1 as AssignmentUI
                // An empty id hides the whole screen, and any non-empty id shows it.
                submitFragment.binding.root.isVisible = assignment.id.isNotEmpty()
                with(submitFragment.binding.charCounterInput) {
                    setTeacherHint(assignment.teacher.fullName)
                }
            }
            9 -> {
                val message = p1 as Int
                submitFragment.binding.root.showSnackbarRes(message, true)
            }
            10 -> {
                // Null is ignored. True and false alike hide the keyboard.
                p1 as Boolean? ?: return
                submitFragment.binding.root.hideKeyboard(null)
            }
            else -> {
                // Any branch number from 11 up, or below 0, hands the list straight to the
                // adapter.
                @Suppress("UNCHECKED_CAST")
                submitFragment.adapter.submitList(p1 as List<AttachmentUI>)
            }
        }
    }
}
