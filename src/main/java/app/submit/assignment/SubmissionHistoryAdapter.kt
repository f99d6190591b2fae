/*
 * Binds SubmissionHistoryUI rows into inflated SubmissionHistoryListItemBinding views for a list
 * adapter built with a diff callback and a second argument of 1. Each bind sets the item on the
 * binding and wires two click listeners that share the holder. It then decides the late indicator
 * from the view model's status message and due date. Next it picks the status icon from the entry
 * type, submission status and action, and last the status text from the status alone. Every choice
 * keys on enum ordinals, so reordering those enum constants changes which branch a row takes.
 */
package app.submit.assignment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.AssignmentListAdapter
import app.injection.TextHelpers
import app.layouts.NewsDiffCallback
import app.prefs.orFalse
import app.submission.MessageAction
import app.submit.ui.SubmissionHistoryUI
import com.branelor.databinding.SubmissionHistoryListItemBinding
import com.branelor.palmsc.R
import com.branelor.submit.assignment.SubmissionHistoryViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class SubmissionHistoryAdapter constructor(
  viewModel: SubmissionHistoryViewModel
) : AssignmentListAdapter<SubmissionHistoryUI, AttachmentViewHolder>(DIFF_CALLBACK, 1) {
  /**
   * Read at bind time, so the late indicator reflects the view model's current values, not those
   * from when the adapter was built.
   */
  private val viewModel: SubmissionHistoryViewModel = viewModel

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): AttachmentViewHolder {
    // viewType is not read, so every row inflates the same item layout, created without being
    // attached to parent yet.
    val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
    val viewModelBinding: SubmissionHistoryListItemBinding =
        SubmissionHistoryListItemBinding.inflate(inflater, parent, false)
    return AttachmentViewHolder(viewModelBinding)
  }

  override fun onBindViewHolder(
    holder: AttachmentViewHolder,
    position: Int
  ): Unit {
    val item: SubmissionHistoryUI = this.getItem(position)
    val binding: SubmissionHistoryListItemBinding = holder.binding
    binding.setItem(item)
    // Both listeners wrap the same holder and differ only by the index: 0 for the view button and
    // 1 for the action button.
    binding.viewButton.setOnClickListener(AttachmentListClickListener(holder, 0))
    binding.actionButton.setOnClickListener(AttachmentListClickListener(holder, 1))
    // Shows the late indicator when the submission was turned in after the due date
    binding.lateIndicator.setVisibility(View.GONE)
    // The turned-in flag, turned-in time and due date come from the view model, not the item, so
    // every row bound at the same moment gets the same late result. A null status message counts
    // as not turned in.
    if (this.viewModel.statusMessage.value?.turnedIn.orFalse()) {
      // Reads to the whole second, leaving the microseconds and Z; the zone is not applied, so both
      // times parse in the device's default zone.
      val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
      // Both strings must begin with the pattern's fields whenever turnedIn is true. A null falls
      // back to an empty string.
      val turnedInParsed: Date = format.parse(this.viewModel.statusMessage.value?.turnedInAt ?: "")
      val dueDateParsed: Date = format.parse(this.viewModel.dueDate.value ?: "")
      // The test is strictly greater: a turn-in at the exact due second is not late, while one a
      // second after is.
      if ((turnedInParsed.compareTo(dueDateParsed) > 0)) {
        // The indicator is hidden before this check, so a recycled view does not keep a visibility
        // set for an earlier row.
        binding.lateIndicator.setVisibility(View.VISIBLE)
      }
    }
    // Status icon, chosen by history entry type, submission status and action
    when (item.type.ordinal) {
      // Type ordinal 1: only statuses 4 to 7 paired with their matching action set an icon. Any
      // other status gets the gray unknown icon.
      1 -> {
        when (item.submission.status.ordinal) {
          4 -> {
            // If the action differs, this branch sets neither icon nor description, so the view
            // keeps what it had before.
            if ((item.submission.action == MessageAction.MARK_REVIEW_SUBMISSION_CONTENT)) {
              binding.statusIcon.setImageResource(R.drawable.ic_teal_checkmark)
              TextHelpers.setContentDescriptionFromRes(binding.root,
                  R.string.history_status_reviewed, binding.statusIcon)
            }
          }
          5 -> {
            if ((item.submission.action == MessageAction.SAVED_GRADE)) {
              binding.statusIcon.setImageResource(R.drawable.ic_gray_checkmark)
              TextHelpers.setContentDescriptionFromRes(binding.root,
                  R.string.history_status_published_grade, binding.statusIcon)
            }
          }
          6 -> {
            if ((item.submission.action == MessageAction.PUBLISHED)) {
              binding.statusIcon.setImageResource(R.drawable.ic_teal_checkmark)
              TextHelpers.setContentDescriptionFromRes(binding.root,
                  R.string.history_status_published_assignment, binding.statusIcon)
            }
          }
          7 -> {
            if ((item.submission.action == MessageAction.MARK_AS_DONE)) {
              binding.statusIcon.setImageResource(R.drawable.ic_gray_checkmark)
              TextHelpers.setContentDescriptionFromRes(binding.root,
                  R.string.history_status_done, binding.statusIcon)
            }
          }
          else -> {
            binding.statusIcon.setImageResource(R.drawable.ic_gray_checkmark)
            TextHelpers.setContentDescriptionFromRes(binding.root,
                R.string.history_status_unknown, binding.statusIcon)
          }
        }
      }
      // Type ordinal 2: status 0 sets no icon, and statuses 2 and 3 need the SUBMITTED action. The
      // text set here for status 0 and the else case is replaced by the status-text block below.
      2 -> {
        when (item.submission.status.ordinal) {
          0 -> {
            binding.statusText.setText(R.string.history_status_unknown)
            TextHelpers.setContentDescriptionFromRes(binding.root,
                R.string.history_status_unknown, binding.statusIcon)
          }
          // For example, status ordinal 3 with action SUBMITTED gets a gray checkmark and the
          // resubmitted description, matching the text set below.
          2, 3 -> {
            if ((item.submission.action == MessageAction.SUBMITTED)) {
              binding.statusIcon.setImageResource(R.drawable.ic_gray_checkmark)
              TextHelpers.setContentDescriptionFromRes(binding.root,
                  R.string.history_status_resubmitted, binding.statusIcon)
            }
          }
          else -> {
            binding.statusText.setText(R.string.history_status_unknown)
            binding.statusIcon.setImageResource(R.drawable.ic_gray_checkmark)
            TextHelpers.setContentDescriptionFromRes(binding.root,
                R.string.history_status_unknown, binding.statusIcon)
          }
        }
      }
      // Type ordinals 3 and 4 ignore the status and set an icon only for the EDITED_ASSIGNMENT
      // action.
      3, 4 -> {
        if ((item.submission.action == MessageAction.EDITED_ASSIGNMENT)) {
          binding.statusIcon.setImageResource(R.drawable.ic_gray_checkmark)
          TextHelpers.setContentDescriptionFromRes(binding.root,
              R.string.history_status_edited_assignment, binding.statusIcon)
        }
      }
      else -> {
        // Type ordinal 0 and any ordinal past 4 land here.
        binding.statusIcon.setImageResource(R.drawable.ic_gray_checkmark)
        TextHelpers.setContentDescriptionFromRes(binding.root,
            R.string.history_status_unknown, binding.statusIcon)
      }
    }
    // Status text, chosen by submission status
    when (item.submission.status.ordinal) {
      // Every branch here sets statusText and calls setContentDescriptionFromRes again, after the
      // icon block. The shown text therefore always depends only on the submission status.
      0 -> {
        binding.statusText.setText(R.string.history_status_unknown)
        TextHelpers.setContentDescriptionFromRes(binding.root,
            R.string.history_status_unknown, binding.statusIcon)
      }
      1 -> {
        binding.statusText.setText(R.string.history_status_created)
        TextHelpers.setContentDescriptionFromRes(binding.root,
            R.string.history_status_created, binding.statusIcon)
      }
      2 -> {
        binding.statusText.setText(R.string.history_status_submitted)
        TextHelpers.setContentDescriptionFromRes(binding.root,
            R.string.history_status_submitted, binding.statusIcon)
      }
      3 -> {
        binding.statusText.setText(R.string.history_status_resubmitted)
        TextHelpers.setContentDescriptionFromRes(binding.root,
            R.string.history_status_resubmitted, binding.statusIcon)
      }
      4 -> {
        binding.statusText.setText(R.string.history_status_reviewed)
        TextHelpers.setContentDescriptionFromRes(binding.root,
            R.string.history_status_reviewed, binding.statusIcon)
      }
      5 -> {
        binding.statusText.setText(R.string.history_status_published_grade)
        TextHelpers.setContentDescriptionFromRes(binding.root,
            R.string.history_status_published_grade, binding.statusIcon)
      }
      6 -> {
        binding.statusText.setText(R.string.history_status_published_assignment)
        TextHelpers.setContentDescriptionFromRes(binding.root,
            R.string.history_status_published_assignment, binding.statusIcon)
      }
      7 -> {
        binding.statusText.setText(R.string.history_status_done)
        TextHelpers.setContentDescriptionFromRes(binding.root,
            R.string.history_status_done, binding.statusIcon)
      }
      // Ordinal 8 shares the published-assignment text with ordinal 6.
      8 -> {
        binding.statusText.setText(R.string.history_status_published_assignment)
        TextHelpers.setContentDescriptionFromRes(binding.root,
            R.string.history_status_published_assignment, binding.statusIcon)
      }
      else -> {
        binding.statusText.setText(R.string.history_status_unknown)
        TextHelpers.setContentDescriptionFromRes(binding.root,
            R.string.history_status_unknown, binding.statusIcon)
      }
    }
  }

  companion object {
    /**
     * Held in the companion, so one callback built with 14 serves every adapter instance.
     */
    private val DIFF_CALLBACK = NewsDiffCallback<SubmissionHistoryUI>(14)
  }
}
