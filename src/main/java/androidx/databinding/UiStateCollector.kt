/*
 * Routes each value a flow emits to one of several screen handlers, chosen by the integer kind
 * fixed at construction, while target holds the object that handler acts on: a channel, another
 * collector, an activity, a fragment, a view model or a suspend function. emit is the single entry
 * point. Kinds 1 to 3 and 10 forward the value, kinds 4, 7 and 11 update a screen directly, kinds
 * 12 to 14 go to renderBehaviorState, and every other kind goes to collectResult. Both helpers
 * branch on kind again, so each kind sent to a helper needs a matching branch there. Values and
 * targets are cast without checks, so a mismatched pair fails with ClassCastException on the first
 * emission.
 */
package androidx.databinding

import android.view.View
import androidx.lifecycle.lifecycleScope
import behaviorbinding.FragmentBehaviorActivityLogBinding
import behaviorbinding.FragmentStudentNotesBinding
import behaviorbinding.FragmentStudentOverviewBinding
import app.behavior.ui.ViewState2
import app.chat.models.ParticipantList
import app.core.common.BaseEvent
import app.chat.actions.MessageDeleteEvent
import app.chat.actions.MessageEdited
import app.chat.actions.MessageEvent
import chatthread.MessageItemState
import app.chat.actions.MessageSelectedEvent
import app.chat.actions.MessageSubmitted
import app.chat.actions.MessagesThreadActionLambda
import app.chat.actions.ReportMessageNavArgs
import app.chat.actions.ThreadLoadCoroutine
import app.chat.actions.ThreadStateA
import app.chat.actions.ThreadStateB
import app.chat.actions.ThreadToMessageDetailsAction
import app.chat.actions.toRecipientUI
import com.branelor.app.main.activity.MainActivity
import com.branelor.attachments.AttachmentsDialogViewModel
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.chat.ui.MessageFailedBottomSheetDialog
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.MessagesThreadMembersViewModel
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.chat.ui.models.RecipientUI
import com.launchdarkly.sdk.android.i0_2
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.palmsc.R
import com.branelor.pbis.behavior.BehaviorActivityLogFragment
import com.branelor.pbis.behavior.StudentNotesFragment
import com.branelor.pbis.behavior.StudentOverviewFragment
import com.branelor.submit.assignment.SubmissionHistoryViewModel
import app.prefs.ErrorState
import app.prefs.SuccessState
import app.prefs.Resource
import app.prefs.hasValue
import app.prefs.orFalse
import coreui.formatDate
import coreui.formatTime
import app.core.common.showSnackbarRes
import app.core.common.showSnackbar
import crumbs.BreadCrumbItem
import timber.log.Timber
import app.databinding.MainActivityBindingBase
import mappers.mapAttachments
import navigation.FullScreenState
import navigation.ScreenState
import overviewstatus.OverviewStatus
import chat.Participant
import auth.models.MobileSettingsDomainModel
import submission.Submission
import submission.SubmissionHistoryItem
import submissionresponse.SubmissionHistoriesResponse
import app.behavior.ui.ViewStatus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several screens: [kind] selects what is done with each
 * emitted value and [target] is the object it acts on.
 */
class UiStateCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {

    /**
     * Fixes kind 1, so every emitted value is sent into the given channel and collection suspends
     * while that channel cannot accept it.
     */
    constructor(channel: SendChannel<Any?>) : this(1, channel)

    /**
     * Each value is handled on the collecting coroutine, so a branch that suspends (send in kind
     * 1, the downstream emit in kind 3, the function call in kind 10) holds back the upstream flow
     * until it returns.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // databinding-ktx's StateFlowListener collector (internal to the library; the app never builds kind 0).
            0 -> throw IllegalStateException("kind 0: databinding-ktx internal lambda")
            // send suspends until the channel takes the value and throws if the channel has been
            // closed, which ends the collection.
            1 -> (target as SendChannel<Any?>).send(value)
            // trySend never suspends: if the channel is full or closed, the failed result is
            // discarded and that signal is lost. Any value other than Unit fails the cast.
            2 -> (target as Channel<Unit>).trySend(value as Unit)
            // Passes the value unchanged to another collector, making this a relay stage in front
            // of it.
            3 -> (target as FlowCollector<Any?>).emit(value)
            4 -> {
                val state = value as ScreenState
                val activity = target as MainActivity
                // Logs the state's text at debug level before the label is updated.
                val message = state.toString()
                val args = arrayOfNulls<Any>(0)
                val wrappedArgs = arrayOf<Any?>(args)
                // The label is hidden when the state is a FullScreenState or the activity's
                // hideMenu flag is set. For example, a non-full-screen state with hideMenu false
                // makes it VISIBLE.
                Timber.d(null as Throwable?, message, wrappedArgs)
                (activity.binding as MainActivityBindingBase).labelView.visibility =
                    if (state is FullScreenState || activity.hideMenu) View.GONE else View.VISIBLE
            }
            // Kinds 5, 6, 8 and 9 pass the Resource on unchanged, and collectResult picks the
            // matching view model by the same kind.
            5 -> collectResult(value as Resource<*>)
            6 -> collectResult(value as Resource<*>)
            7 -> {
                // Events are tested in this order and only the first matching branch runs. An
                // event that matches none of them is ignored, and the two ThreadStateA checks act
                // only on those exact constants.
                val event = value as BaseEvent
                if (event is MessageSubmitted) {
                    val fragment = target as MessagesThreadFragment
                    val fragmentManager = fragment.childFragmentManager
                    val message = event.message
                    val viewModel = fragment.viewModel
                    // The dialog receives the message and the fragment's view model before show,
                    // so both are in place when it opens.
                    val dialog = RemoveMessageFlagBottomSheetDialog()
                    dialog.message = message
                    dialog.viewModel = viewModel
                    // Showing on childFragmentManager ties the dialog to this fragment, and the
                    // class's simple name serves as its tag.
                    dialog.show(fragmentManager, RemoveMessageFlagBottomSheetDialog::class.simpleName)
                } else if (event is MessageSelectedEvent) {
                    val fragment = target as MessagesThreadFragment
                    val viewModel = fragment.viewModel
                    val message = event.message
                    val thread = fragment.args.thread
                    // Navigation goes through the view model and pairs the selected message with
                    // the thread taken from the fragment's arguments.
                    viewModel.navigate(ReportMessageNavArgs(message, thread))
                } else if (event is MessageDeleteEvent) {
                    val adapter = (target as MessagesThreadFragment).messagesThreadAdapter
                    val messageId = event.messageId
                    // Finds the first item whose id equals the event's id. takeIf turns the
                    // not-found result of -1 into null, so a missing message changes nothing.
                    val index = adapter.t().indexOfFirst { it?.id == messageId }.takeIf { it >= 0 }
                    if (index != null) {
                        val message = adapter.r(index)
                        // Re-checks the item at that index against the id before changing it, then
                        // passes the same index to e.
                        if (message != null && message.id == messageId) {
                            message.translated = false
                            adapter.e(index)
                        }
                    }
                } else if (event is MessageEdited) {
                    val fragment = target as MessagesThreadFragment
                    val root = fragment.binding.root
                    // The snackbar appears before the lookup, so it shows even when the message is
                    // not in the list.
                    root.showSnackbarRes(R.string.success_translating_message, false)
                    val adapter = fragment.messagesThreadAdapter
                    val messageId = event.messageId
                    val context = fragment.requireContext()
                    val content = event.content
                    val index = adapter.t().indexOfFirst { it?.id == messageId }.takeIf { it >= 0 }
                    if (index != null) {
                        val message = adapter.r(index)
                        if (message != null && message.id == messageId) {
                            // When hasValue rejects the content, the translating_message text is
                            // stored instead, and translated is still set to true in both cases.
                            val translation = content.takeIf { it.hasValue() }
                            val translatingText = context.getString(R.string.translating_message)
                            message.contentTranslation = translation ?: translatingText
                            message.translated = true
                            adapter.e(index)
                        }
                    }
                } else if (event is MessageItemState) {
                    val fragment = target as MessagesThreadFragment
                    val fragmentManager = fragment.childFragmentManager!!
                    // Both callbacks wrap the same fragment and event and differ only in the last
                    // argument. The dialog holds them as its delete and resend hooks.
                    val onDeleteMessageSelected = MessagesThreadActionLambda(fragment, event, 0)
                    val onResendMessageSelected = MessagesThreadActionLambda(fragment, event, 1)
                    val dialog = MessageFailedBottomSheetDialog()
                    dialog.onDeleteMessageSelected = onDeleteMessageSelected
                    dialog.onResendMessageSelected = onResendMessageSelected
                    dialog.show(fragmentManager, MessageFailedBottomSheetDialog::class.simpleName)
                } else if (event == ThreadStateA.ERROR_BANNER) {
                    val fragment = target as MessagesThreadFragment
                    val root = fragment.binding.root
                    // Text is resolved through the fragment and shown on its root view. The
                    // ThreadStateB branch below does the same with a different string.
                    val text = fragment.getString(R.string.error_banner_content)
                    root.showSnackbar(text, true)
                } else if (event is ThreadStateB) {
                    val fragment = target as MessagesThreadFragment
                    val root = fragment.binding.root
                    val text = fragment.getString(R.string.max_chat_participants_reached)
                    root.showSnackbar(text, true)
                } else if (event is MessageEvent) {
                    val fragment = target as MessagesThreadFragment
                    val viewModel = fragment.viewModel
                    val message = event.message
                    val thread = fragment.args.thread
                    // Navigation again pairs the message with the thread from the fragment's
                    // arguments, here through the message-details action.
                    viewModel.navigate(ThreadToMessageDetailsAction(message, thread))
                } else if (event == ThreadStateA.LAUNCH_JOB) {
                    val fragment = target as MessagesThreadFragment
                    val owner = fragment.viewLifecycleOwner
                    // The load coroutine runs in viewLifecycleOwner's scope, so it is cancelled
                    // when the fragment's view is destroyed.
                    owner.lifecycleScope.launch(block = ThreadLoadCoroutine(fragment, null))
                }
            }
            8 -> collectResult(value as Resource<*>)
            9 -> collectResult(value as Resource<*>)
            // target is called as a suspending function, so the next value is not collected until
            // this call returns.
            10 -> (target as suspend (Any?) -> Unit).invoke(value)
            11 -> {
                val folders = value as List<DocumentFolder>
                val breadCrumbView = (target as DocumentsFragment).binding.rcBreadCrumbView
                // Yields one breadcrumb per folder, in the same order. A null folder name is
                // replaced with an empty label, and the folder id is kept as it is.
                val crumbs = folders.map { folder ->
                    BreadCrumbItem(folder.folderName ?: "", folder.folderId)
                }
                // The whole crumb list is handed to the view in one call.
                breadCrumbView.setBreadCrumbList(crumbs as MutableList<BreadCrumbItem>)
            }
            // Kinds 12 to 14 go to renderBehaviorState, which picks the fragment by the same kind.
            12 -> renderBehaviorState(value as ViewState2)
            13 -> renderBehaviorState(value as ViewState2)
            14 -> renderBehaviorState(value as ViewState2)
            else -> collectResult(value as Resource<*>)
        }
    }

    /**
     * Only SuccessState and ErrorState are examined, so any other Resource subtype leaves the
     * screen untouched. It is reached only through emit, for kinds 5, 6, 8, 9 and any kind emit
     * does not list.
     */
    suspend fun collectResult(state: Resource<*>) {
        when (kind) {
            5 -> {
                val viewModel = target as AttachmentsDialogViewModel
                // The two checks are independent ifs, and a state that is neither shows no
                // message.
                if (state is SuccessState<*>) {
                    viewModel.showSuccessMessage(R.string.success_message)
                }
                if (state is ErrorState<*>) {
                    viewModel.showErrorMessage(R.string.error_message)
                }
            }
            6 -> {
                val viewModel = target as LoginViewModel
                if (state is SuccessState<*>) {
                    val settings = state.data as MobileSettingsDomainModel
                    // The guardian setting counts only for guardian users. For anyone else it is
                    // set to null, and the student setting decides instead.
                    var guardian: Boolean? = settings.flaggedMessagesRole?.guardian
                    if (!viewModel.authRepository.user.value.isGuardian) {
                        guardian = null
                    }
                    val student = settings.flaggedMessagesRole?.student.orFalse()
                    // Examples: a guardian user whose guardian setting is true gives true. A
                    // non-guardian user with no student setting gives false, because orFalse turns
                    // null into false. A guardian user with a null guardian setting falls back to
                    // the student value.
                    val flagged = guardian ?: student
                    val registry = viewModel.flagManager
                    // Writes the flag and the two settings to flagManager under fixed keys that
                    // other code must read with the same strings.
                    registry.setBoolean("flagged_messages", flagged)
                    registry.putValue(settings.chatMaxParticipants, "chat_max_participants")
                    registry.putValue(settings.enabledBehavior, "enabled_behavior")
                }
                if (state is ErrorState<*>) {
                    // A failed settings request forces flagged_messages to false rather than
                    // keeping an earlier value.
                    viewModel.flagManager.setBoolean("flagged_messages", false)
                }
            }
            8 -> {
                val viewModel = target as MessagesThreadMembersViewModel
                if (state is SuccessState<*>) {
                    val recipientList = viewModel.recipientList
                    // Converts each participant to a RecipientUI, then sorts by first name and
                    // breaks ties by last name.
                    val recipients = (state.data as Iterable<Participant>).map { it.toRecipientUI() }
                    val sorted = recipients.sortedWith(
                        compareBy<RecipientUI>({ it.firstName }, { it.lastName })
                    )
                    // The current account's own userId is removed after sorting. For example,
                    // members Zoe A, Ann B and the current user produce Ann B, Zoe A.
                    recipientList.value = sorted.filter { it.userId != viewModel.currentAccount.userId }
                }
            }
            9 -> {
                val viewModel = target as MessagesThreadViewModel
                if (state is SuccessState<*>) {
                    val participantList = state.data as ParticipantList
                    val recipientList = viewModel.recipientList
                    // Drops the current account by participantId and keeps the server's order,
                    // with no sorting as there is in kind 8.
                    val others = participantList.participants.filter {
                        it.participantId != viewModel.account.participantId
                    }
                    recipientList.value = others.map { it.toRecipientUI() }
                }
            }
            else -> {
                // Handles every kind not listed above, including any kind that emit routes here
                // through its own else branch.
                val viewModel = target as SubmissionHistoryViewModel
                if (state is SuccessState<*>) {
                    val response = state.data as SubmissionHistoriesResponse
                    val submissionHistory = viewModel.submissionHistory
                    val items = ArrayList<SubmissionHistoryItem>()
                    // Each history becomes one SubmissionHistoryItem, added to items in response
                    // order with its attachments mapped.
                    response.histories.map { history ->
                        val details = history.submission
                        val submission = Submission(
                            details.details,
                            mapAttachments(details.attachments),
                            details.body,
                            details.submittedAt,
                            details.comment,
                            details.grading
                        )
                        val date = history.createdAt
                        // Builds the label as the formatted date, then " at ", then the formatted
                        // time of the same createdAt value.
                        val createdAt = "${formatDate(date, true)} at ${formatTime(date)}"
                        items.add(SubmissionHistoryItem(history.id, history.type, submission, createdAt))
                    }
                    // postValue hands the list over to the main thread, so it can be called from a
                    // background coroutine. If several values are posted before dispatch, only the
                    // latest reaches observers.
                    submissionHistory.postValue(items)
                }
            }
        }
    }

    /**
     * Kind 12 drives the activity log, kind 13 the student notes and any other kind the student
     * overview. Each access casts the fragment's binding to that screen's generated binding type.
     */
    fun renderBehaviorState(viewState: ViewState2) {
        when (kind) {
            // While loading, the shimmer shows and the empty view hides; every other status
            // reverses this and shows the list.
            12 -> if (viewState.viewStatus == ViewStatus.LOADING) {
                val fragment = target as BehaviorActivityLogFragment
                (fragment.binding as FragmentBehaviorActivityLogBinding).emptyView.visibility = View.GONE
                (fragment.binding as FragmentBehaviorActivityLogBinding).shimmerFrameLayout.visibility = View.VISIBLE
            } else {
                val fragment = target as BehaviorActivityLogFragment
                (fragment.binding as FragmentBehaviorActivityLogBinding).emptyView.visibility = View.VISIBLE
                (fragment.binding as FragmentBehaviorActivityLogBinding).shimmerFrameLayout.visibility = View.GONE
                // After loading, an empty incentive list shows the no-rewards group and hides both
                // list views. Otherwise the lists are shown and filled.
                val incentives = viewState.incentiveList
                if (incentives.isEmpty()) {
                    (fragment.binding as FragmentBehaviorActivityLogBinding).grpNoRewards.visibility = View.VISIBLE
                    (fragment.binding as FragmentBehaviorActivityLogBinding).rvActivityLog.visibility = View.GONE
                    (fragment.binding as FragmentBehaviorActivityLogBinding).dgActivityLog.visibility = View.GONE
                } else {
                    (fragment.binding as FragmentBehaviorActivityLogBinding).grpNoRewards.visibility = View.GONE
                    (fragment.binding as FragmentBehaviorActivityLogBinding).rvActivityLog.visibility = View.VISIBLE
                    (fragment.binding as FragmentBehaviorActivityLogBinding).dgActivityLog.visibility = View.VISIBLE
                    // submitList runs only for a non-empty list, so an empty result leaves the
                    // earlier items in the adapter while the list is hidden.
                    fragment.adapter.submitList(incentives)
                }
            }
            13 -> {
                val viewStatus = viewState.viewStatus
                // Three cases: LOADING, LOADED and any other status.
                if (viewStatus == ViewStatus.LOADING) {
                    val fragment = target as StudentNotesFragment
                    (fragment.binding as FragmentStudentNotesBinding).lnBehaviorNoNotes.visibility = View.GONE
                    (fragment.binding as FragmentStudentNotesBinding).vfEmptyView.visibility = View.VISIBLE
                } else if (viewStatus == ViewStatus.LOADED) {
                    // Once notes load, the container is shown first and hidden again if there are
                    // no notes. The net result for no notes is lnBehaviorNoNotes GONE and
                    // icEmptyView VISIBLE.
                    val fragment = target as StudentNotesFragment
                    (fragment.binding as FragmentStudentNotesBinding).lnBehaviorNoNotes.visibility = View.VISIBLE
                    (fragment.binding as FragmentStudentNotesBinding).vfEmptyView.visibility = View.GONE
                    val notes = viewState.notes
                    if (notes.isEmpty()) {
                        (fragment.binding as FragmentStudentNotesBinding).lnBehaviorNoNotes.visibility = View.GONE
                        (fragment.binding as FragmentStudentNotesBinding).icEmptyView.visibility = View.VISIBLE
                    } else {
                        (fragment.binding as FragmentStudentNotesBinding).lnBehaviorNoNotes.visibility = View.VISIBLE
                        (fragment.binding as FragmentStudentNotesBinding).icEmptyView.visibility = View.GONE
                        // After this block, tvInformationLabel shows only when the view state is
                        // marked translated. Other statuses leave it as it was.
                        fragment.behaviorNotesAdapter.submitList(notes)
                    }
                    (fragment.binding as FragmentStudentNotesBinding).tvInformationLabel.visibility =
                        if (viewState.translated) View.VISIBLE else View.GONE
                } else {
                    // Any status other than LOADING and LOADED restores the container and hides
                    // vfEmptyView without touching the list or the label.
                    val fragment = target as StudentNotesFragment
                    (fragment.binding as FragmentStudentNotesBinding).lnBehaviorNoNotes.visibility = View.VISIBLE
                    (fragment.binding as FragmentStudentNotesBinding).vfEmptyView.visibility = View.GONE
                }
            }
            else -> {
                // Handles kind 14 and any other kind not matched above.
                val viewStatus = viewState.viewStatus
                if (viewStatus == ViewStatus.LOADING) {
                    val fragment = target as StudentOverviewFragment
                    (fragment.binding as FragmentStudentOverviewBinding).emptyView.visibility = View.GONE
                    (fragment.binding as FragmentStudentOverviewBinding).shimmerFrameLayout.visibility = View.VISIBLE
                } else if (viewStatus == OverviewStatus.LOADED) {
                    // For a null student, the name is set to null and the grade text becomes the
                    // string "null", because toString is called on a null value.
                    val fragment = target as StudentOverviewFragment
                    (fragment.binding as FragmentStudentOverviewBinding).emptyView.visibility = View.VISIBLE
                    (fragment.binding as FragmentStudentOverviewBinding).shimmerFrameLayout.visibility = View.GONE
                    val avatarView = (fragment.binding as FragmentStudentOverviewBinding).ivAvatar
                    val student = viewState.student
                    // Passes the avatar view, the student's avatar and name, and two color
                    // resources to o.
                    i0_2.o(avatarView, student?.avatar, student?.name, R.color.tan10, R.color.primaryPurple)
                    (fragment.binding as FragmentStudentOverviewBinding).tvStudentName.text = student?.name
                    (fragment.binding as FragmentStudentOverviewBinding).tvStudentGradeLevel.text =
                        student?.grade.toString()
                    val rewards = viewState.rewardsList
                    // A non-empty rewards list is submitted before the list is shown. An empty one
                    // shows the no-rewards group and leaves the adapter as it was.
                    if (rewards.isNotEmpty()) {
                        fragment.adapter.submitList(rewards)
                        (fragment.binding as FragmentStudentOverviewBinding).grpNoRewards.visibility = View.GONE
                        (fragment.binding as FragmentStudentOverviewBinding).rvRewardList.visibility = View.VISIBLE
                    } else {
                        (fragment.binding as FragmentStudentOverviewBinding).grpNoRewards.visibility = View.VISIBLE
                        (fragment.binding as FragmentStudentOverviewBinding).rvRewardList.visibility = View.GONE
                    }
                    (fragment.binding as FragmentStudentOverviewBinding).swStudentRefresh.isRefreshing = false
                } else {
                    // Other statuses hide the shimmer and show emptyView, leaving the header, the
                    // list and the refresh indicator unchanged.
                    val fragment = target as StudentOverviewFragment
                    (fragment.binding as FragmentStudentOverviewBinding).emptyView.visibility = View.VISIBLE
                    (fragment.binding as FragmentStudentOverviewBinding).shimmerFrameLayout.visibility = View.GONE
                }
            }
        }
    }
}
