package app.submit.assignment

import app.attachments.history.SubmitAssignmentBinding
import com.branelor.submit.assignment.SubmitAssignmentFragment

// The names the submit screen's callbacks (SubmitAssignmentLambda) read its views under.

/** The private comment card (HaveQuestionView) at the bottom of the screen. */
val SubmitAssignmentBinding.charCounterInput get() = comments

/** The screen's wait indicator. */
val SubmitAssignmentBinding.progressBar get() = loadProgress

/** The list of the attachments added to the submission. */
val SubmitAssignmentFragment.adapter get() = attachmentsAdapter()
