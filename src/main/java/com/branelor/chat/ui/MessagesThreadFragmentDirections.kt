package com.branelor.chat.ui

import androidx.navigation.NavDirections
import app.chat.actions.ReportMessageNavArgs
import app.chat.actions.SubmitAssignmentNavArgs
import app.chat.actions.ThreadMembersNavArgs
import app.chat.actions.ThreadToAttachmentsAction
import app.chat.actions.ThreadToMessageDetailsAction
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI

/**
 * The thread screen's navigation actions.
 */
class MessagesThreadFragmentDirections private constructor() {
    companion object {
        fun actionMessagesFragmentToAttachmentsFragment(threadId: String): NavDirections =
            ThreadToAttachmentsAction(threadId)

        fun actionMessageThreadFragmentToMessageDetailsFragment(item: MessageUI, thread: ThreadUI?): NavDirections =
            ThreadToMessageDetailsAction(item, thread)

        fun actionMessagesThreadFragmentToMessagesThreadMembersFragment(threadId: String): NavDirections =
            ThreadMembersNavArgs(threadId)

        fun actionMessagesThreadFragmentToReportMessageFragment(item: MessageUI, thread: ThreadUI?): NavDirections =
            ReportMessageNavArgs(item, thread)

        fun actionThreadFragmentToSubmitAssignmentNavGraph(assignmentId: String): NavDirections =
            SubmitAssignmentNavArgs(assignmentId)
    }
}
