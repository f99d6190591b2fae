/*
 * Gives RecyclerView's DiffUtil identity and content checks for fifteen list item types through
 * one callback class shared by several adapters. The constructor's integer picks the branch, and
 * each branch casts both items to that type, so T must match the kind or the first diff throws
 * ClassCastException. Contents are compared with ==, which calls each type's equals. DiffUtil
 * calls areItemsTheSame first and checks contents only for pairs it matches.
 */
package app.layouts

import androidx.recyclerview.widget.DiffUtil
import classinfo.model.Teacher as EntryUI
import attachment.AttachmentUI
import app.assessments.items.ResultListItem as ItemUI
import app.notifications2.Notification
import ui.questions.AnswerChoiceUI
import ui.questions.QuestionItem
import app.behavior.models.ActivityLogUI
import app.behavior.models.IncentiveUI
import app.behavior.models.NoteUI
import app.submit.ui.SubmissionHistoryUI as RowUI
import items.SchoolItem
import app.streams.model.StreamPostUi
import app.timezone.TimeZoneUI
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.media.staff.ui.model.StaffMemberUI

/**
 * Kinds 0 to 13 each name one type, in the same order in both methods. Any other value, including
 * a negative one, falls through to the RowUI branch.
 */
class NewsDiffCallback<T : Any>(
    private val itemType: Int
) : DiffUtil.ItemCallback<T>() {

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        when (itemType) {
            // Example: a NewsUI whose title changed but whose id did not passes the identity check
            // and fails this one, so DiffUtil rebinds that row in place instead of removing it and
            // inserting a new one.
            0 -> oldItem as NewsUI == newItem as NewsUI
            1 -> oldItem as Notification == newItem as Notification
            2 -> oldItem as TimeZoneUI == newItem as TimeZoneUI
            3 -> oldItem as StaffMemberUI == newItem as StaffMemberUI
            4 -> oldItem as ActivityLogUI == newItem as ActivityLogUI
            5 -> oldItem as NoteUI == newItem as NoteUI
            6 -> oldItem as IncentiveUI == newItem as IncentiveUI
            7 -> oldItem as ItemUI == newItem as ItemUI
            8 -> oldItem as QuestionItem == newItem as QuestionItem
            9 -> oldItem as AnswerChoiceUI == newItem as AnswerChoiceUI
            10 -> oldItem as EntryUI == newItem as EntryUI
            11 -> oldItem as StreamPostUi == newItem as StreamPostUi
            12 -> oldItem as SchoolItem == newItem as SchoolItem
            13 -> oldItem as AttachmentUI == newItem as AttachmentUI
            else -> oldItem as RowUI == newItem as RowUI
        }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        when (itemType) {
            0 -> (oldItem as NewsUI).id == (newItem as NewsUI).id
            // Notification has no key here, so identity is full equality. Any edited notification
            // counts as a new item and shows as a removal plus an insertion rather than an update.
            1 -> oldItem as Notification == newItem as Notification
            // Time zones are keyed by name, so two entries with the same name are treated as one
            // row.
            2 -> (oldItem as TimeZoneUI).name == (newItem as TimeZoneUI).name
            3 -> (oldItem as StaffMemberUI).id == (newItem as StaffMemberUI).id
            4 -> (oldItem as ActivityLogUI).id == (newItem as ActivityLogUI).id
            5 -> (oldItem as NoteUI).id == (newItem as NoteUI).id
            6 -> (oldItem as IncentiveUI).id == (newItem as IncentiveUI).id
            7 -> (oldItem as ItemUI).id == (newItem as ItemUI).id
            8 -> (oldItem as QuestionItem).id == (newItem as QuestionItem).id
            9 -> (oldItem as AnswerChoiceUI).id == (newItem as AnswerChoiceUI).id
            10 -> (oldItem as EntryUI).id == (newItem as EntryUI).id
            11 -> (oldItem as StreamPostUi).id == (newItem as StreamPostUi).id
            12 -> (oldItem as SchoolItem).id == (newItem as SchoolItem).id
            13 -> (oldItem as AttachmentUI).id == (newItem as AttachmentUI).id
            else -> (oldItem as RowUI).id == (newItem as RowUI).id
        }
}
