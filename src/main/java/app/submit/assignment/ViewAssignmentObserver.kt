/*
 * Observer callbacks for the view assignment fragment, in which kind picks what happens to each
 * observed value. Kind 0 reacts to the message worker's WorkInfo, 1 to an error UiState, and 5
 * renders an AssignmentUI. Any kind above 7 hands an attachment list to the adapter. Kinds 2 and 6
 * go through onSelectionChanged, and kinds 3, 4 and 7 through onFlagChanged. Each value is cast to
 * the type its kind expects, so pairing a kind with the wrong source throws ClassCastException.
 */
package app.submit.assignment

import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import app.attachments.history.inputBinding
import app.attachments.history.loadingImage
import app.core.common.hideKeyboard
import app.core.common.showConfirmDialog
import app.core.common.showSnackbar
import app.core.common.showSnackbarRes
import app.prefs.UiState
import attachment.AttachmentUI
import com.branelor.palmsc.R
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.ViewAssignmentFragment

// One observer body shared by several fragment observers; kind picks the behaviour.
class ViewAssignmentObserver(
    private val fragment: ViewAssignmentFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val event = p1 as WorkInfo
                // States other than FAILED and SUCCEEDED, such as ENQUEUED or RUNNING, do nothing.
                if (event.state == WorkInfo.State.FAILED) {
                    fragment.viewModel.showSubmitDialog()
                }
                if (event.state == WorkInfo.State.SUCCEEDED) {
                    fragment.viewModel.onMessageWorkSucceeded()
                }
            }

            1 -> {
                // A null state, null data and false all skip the banner; only data equal to true
                // shows it.
                val value = p1 as UiState<Boolean?>?
                if (value?.data == true) {
                    val v = fragment.requireBinding().root
                    v.showSnackbar(fragment.getString(R.string.error_banner_content), true)
                    val inputBinding = fragment.binding.inputBinding
                    // Turns the text input and submit button back on after the error banner.
                    inputBinding.charCounterInput.textInput.isEnabled = true
                    inputBinding.charCounterInput.submitButton.isEnabled = true
                }
            }

            2 -> {
                onSelectionChanged(p1 as Int?)
            }

            3 -> {
                onFlagChanged(p1 as Boolean?)
            }

            4 -> {
                onFlagChanged(p1 as Boolean?)
            }

            5 -> {
                p1 as AssignmentUI

                // The whole view stays hidden while the assignment id is empty.
                fragment.requireBinding().root.isVisible = p1.id.isNotEmpty()
                // Empty submission content shows the placeholder string instead.
                fragment.binding.submissionText.text = p1.submission.content.content.ifEmpty {
                    fragment.getString(R.string.empty_submission_text_placeholder)
                }
                // The format string is filled with the grade first, then the maximum points.
                fragment.binding.gradeText.text = String.format(
                    fragment.getString(R.string.submission_grade),
                    p1.submission.grade,
                    p1.maxPoints
                )
                fragment.binding.feedbackText.text = p1.submission.feedback
            }

            6 -> {
                onSelectionChanged(p1 as Int?)
            }

            7 -> {
                onFlagChanged(p1 as Boolean?)
            }

            else -> {
                // Any kind outside 0 to 7 lands here, and a null list is passed to submitList as
                // is.
                val list = p1 as List<AttachmentUI>?
                fragment.adapter.submitList(list)
            }
        }
    }

    fun onSelectionChanged(integer: Int?) {
        when (kind) {
            2 -> {
                // -1 means no attachment is selected
                if (integer != -1) {
                    fragment.requireBinding().root.findNavController()
                        .navigateWithSelection(
                            fragment.viewModel.attachmentsLive.value.orEmpty(),
                            integer!!
                        )
                    // Resetting to -1 makes the next observed value a no-op, so one selection
                    // navigates only once.
                    fragment.viewModel.selectedIndexLive.value = -1
                }
            }

            else -> {
                // Kind 6 treats the integer as a string resource id for the snackbar.
                fragment.requireBinding().root.showSnackbarRes(integer!!, true)
            }
        }
    }

    fun onFlagChanged(boolean: Boolean?) {
        when (kind) {
            3 -> {
                // Kind 3 shows the loading image while the flag is true.
                fragment.requireBinding().loadingImage.isVisible = boolean!!
            }

            4 -> {
                // Kind 4: true asks for confirmation, and accepting runs the kind 0 back action
                // (upload, then navigate up); false navigates up at once.
                if (boolean!!) {
                    fragment.requireContext()
                        .showConfirmDialog(
                            title = R.string.create_exit_title,
                            message = R.string.create_exit_message,
                            acceptAction = { ViewAssignmentBackAction(fragment, 0)() }
                        )
                } else {
                    fragment.findNavController().navigateUp()
                }
            }

            else -> {
                // Kind 7 hides the keyboard for any non-null flag, false included.
                if (boolean != null) {
                    fragment.requireBinding().root.hideKeyboard(null)
                }
            }
        }
    }
}
