/*
 * Routes one View click to a handler chosen by the integer kind fixed at construction, with each
 * branch casting host and payload to the exact types it needs, so pairing a kind with objects of
 * other types throws ClassCastException on click. The dispatcher keeps no state of its own; every
 * branch acts on the view models, adapters, bindings or fragments it is handed. Suspending work is
 * started in the owning view model's viewModelScope, so it ends when that view model is cleared,
 * and onClick itself returns at once. Several branches reveal hidden row controls with a
 * ChangeBounds transition and post runnables that hide them again after 3000 ms.
 */
package app.ui.click

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import android.app.Dialog
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.submit.assignment.AssignmentAttachmentViewHolder
import app.submit.assignment.ViewAssignmentDirections as OpenGradeEvent
import app.submit.assignment.SubmitAssignmentDirections as OpenSubmissionEvent
import app.submit.assignment.PreviewGoogleClassroomArgs as PreviewAssignmentEvent
import attachment.AttachmentType
import attachment.AttachmentUI
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import app.ui.navigation.TaggedLambda as CallbackDispatcher
import app.audio.AudioAttachmentViewHolder
import app.audio.AttachmentGravity
import com.branelor.core.ui.webview.WebViewFragment
import app.audio.AttachmentViewHolder as FileAttachmentViewHolder
import app.audio.HideAttachmentRunnable
import app.audio.HideViewRunnable
import app.audio.ImageAttachmentViewHolder
import app.audio.MessageAttachmentsAdapter
import app.audio.ViewHideTask
import app.chat.models.MessageType
import app.chat.adapters.AttachmentViewHolder
import app.chat.adapters.hideMessageDetails
import app.chat.adapters.MessageViewHolder
import app.chat.adapters.MessagesThreadAdapter
import app.classwork.binding.ClassworkAttachmentBinding
import app.assignment.ui.AssignmentStatus
import app.assignment.ui.AssignmentUI as ClassworkItem
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.ui.models.MessageUI
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.palmsc.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.branelor.submit.assignment.AssignmentUI
import com.google.android.material.datepicker.MaterialDatePicker
import app.assessment.AssessmentBindingAdapter
import app.core.common.showConfirmDialog
import coroutines.CoroutineLauncher
import app.login.ui.CountryCodeViewHolder
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.menu2.Disclaimer
import app.documents.events.ShowDocumentOptions
import app.forms.details.DateQuestionViewHolder
import app.forms.details.DateTimeQuestionViewHolder
import formquestions.FileQuestionClickCoroutine
import app.forms.details.FileQuestionViewHolder
import app.forms.details.FormQuestionsAdapter
import domain.School
import domain.AthleticsFilterEvent as Section
import androidx.navigation.fragment.findNavController
import rooms.RoomClass
import app.pririlor.coroutines.ClassAdapter
import roomsmenu.ClassSelectedCoroutine
import app.pririlor.coroutines.FeatureAdapter
import roomsmenu.ReloadItemsCoroutine
import roomsmenu.SelectClassCoroutine
import roomsmenu.SelectTypeCoroutine
import roomsmenu.TypeSelectedCoroutine
import app.menu.ClassMenuItem
import app.menu.FeatureMenuItem
import app.holders.SectionsMenuAdapter
import app.holders.SectionsMenuItemSelector
import app.streams.model.AnnouncementStreamUi
import app.streams.model.AssessmentItem
import app.streams.model.AssignmentItem
import app.streams.AnnouncementViewHolder
import app.streams.AssessmentViewHolder
import app.streams.AssignmentViewHolder
import app.streams.StreamsAdapter

/**
 * Click listener shared by several lists and dialogs; [kind] selects the handler,
 * [host] and [payload] are the objects that handler works on.
 */
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val host: Any,
    @JvmField val payload: Any
) : View.OnClickListener {
    /**
     * Each branch reads only its own pair of casts, so adding a kind means choosing an unused
     * number and building the dispatcher with host and payload of matching types; any kind above
     * 24 falls to the else branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = host as MyOrganizationsAdapter
                val school = payload as School
                val viewModel = adapter.viewModel
                // The favorite call goes through organizationViewModel but runs in the adapter's
                // other view model's scope, so it is cancelled when that view model is cleared,
                // not when organizationViewModel is.
                viewModel.viewModelScope.launch {
                    adapter.organizationViewModel.favoriteSchool(school)
                }
            }
            1 -> {
                val adapter = host as SchoolsMenuAdapter
                val school = payload as School
                val viewModel = adapter.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.favoriteSchool(school)
                }
                // Dismissal happens right after launch returns, so the dialog closes before
                // favoriteSchool has finished and whatever the coroutine does runs after the
                // dialog is gone.
                adapter.dialog.dismiss()
            }
            2 -> {
                val vm = (host as SubscribeViewHolder).binding.viewModel
                // A binding with no view model bound yet makes the click do nothing.
                if (vm != null) {
                    val selected = vm.selectedSchools
                    val org = payload as School
                    // Matching is by id rather than object equality, so tapping the same school
                    // twice, or a different School instance with the same id, still leaves one
                    // entry; for example, ids [4, 9] plus a tap on 9 stays [4, 9].
                    if (selected.indexOfFirst { it.id == org.id } < 0) {
                        selected.add(org)
                    }
                }
            }
            3 -> {
                val adapter = host as SectionsMenuAdapter
                val section = payload as Section
                val viewModel = adapter.viewModel
                viewModel.viewModelScope.launch {
                    SectionsMenuItemSelector(viewModel, section).select()
                }
            }
            4 -> (host as CountryCodeViewHolder).selectCountryCode.invoke(payload as CountryCode)
            5 -> {
                val adapter = host as MessagesThreadAdapter
                val holder = payload as MessageViewHolder
                // peek returns null for a position with no loaded item, for example when the
                // holder is no longer bound, and the click is then ignored.
                val message = adapter.peek(holder.bindingAdapterPosition) ?: return
                val binding = holder.binding
                // Once the timestamp is showing, further taps are ignored, as are messages whose
                // status is 2; this branch never hides the details itself and leaves that to
                // hideMessageDetails.
                if (binding.timestamp.isVisible || message.status == 2) {
                    return
                }
                // beginDelayedTransition must run before the visibility changes so ChangeBounds
                // can animate the row from its old to its new layout.
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup, ChangeBounds())
                binding.timestamp.isVisible = true
                val isMessageBroadcast = message.messageType == MessageType.MESSAGE_TYPE_BROADCAST
                binding.broadcastDivider.isVisible = isMessageBroadcast
                val btnOptions = binding.optionsButton
                btnOptions.isVisible = true
                // Pending data binding work is flushed now so the transition measures the updated
                // timestamp, divider and button in this frame.
                binding.executePendingBindings()
                holder.adapter.viewModel.viewModelScope.launch {
                    holder.hideMessageDetails()
                }
            }
            6 -> {
                val attachment = host as AttachmentUI
                val holder = payload as AttachmentViewHolder
                // Flagged attachments ignore the tap; otherwise the tap is passed on to the
                // listener's long-press handler.
                if (!attachment.flagged) holder.listener.onMessageLongPressed(attachment)
            }
            7 -> {
                val adapter = host as MessageAttachmentsAdapter
                val holder = payload as AudioAttachmentViewHolder
                val position = holder.bindingAdapterPosition
                // bindingAdapterPosition is -1 when the holder is not bound to the adapter, and
                // getOrNull(-1) gives null, so taps during removal or rebinding do nothing.
                if (adapter.currentList.getOrNull(position) == null) return

                val binding = holder.binding
                // The options button is shown for every gravity except END, and only if it is
                // hidden, so a second tap does not post a second hide runnable.
                if (adapter.gravity != AttachmentGravity.END) {
                    val btnOptions = binding.optionsButton
                    if (!btnOptions.isVisible) {
                        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, ChangeBounds())
                        val btnOptionsFull = binding.optionsButton
                        btnOptionsFull.isVisible = true
                        // The runnable is posted on the button view, so it runs on the main thread
                        // about three seconds later; the first argument 1 is what separates it
                        // from the timestamp runnable below, which gets 0.
                        btnOptionsFull.postDelayed(HideViewRunnable(1, holder), 3000L)
                    }
                }
                // The timestamp has its own check and transition, so it can appear on a tap even
                // when the options button was already visible.
                if (!binding.timestamp.isVisible) {
                    TransitionManager.beginDelayedTransition(binding.root as ViewGroup, ChangeBounds())
                    val ts = binding.timestamp
                    ts.isVisible = true
                    binding.executePendingBindings()
                    ts.postDelayed(HideViewRunnable(0, holder), 3000L)
                }
            }
            8 -> {
                val adapter = host as MessageAttachmentsAdapter
                val holder = payload as FileAttachmentViewHolder
                val position = holder.bindingAdapterPosition
                // Same guard as the audio branch: a position of -1 or past the current list ends
                // the click.
                if (adapter.currentList.getOrNull(position) == null) return
                val isGravityEnd = adapter.gravity != AttachmentGravity.END
                val binding = holder.binding
                // Despite the name, this is true when gravity is not END, so the options button is
                // revealed on every gravity but END.
                if (isGravityEnd) {
                    val btnOptions = binding.optionsButton
                    if (!btnOptions.isVisible) {
                        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, ChangeBounds())
                        val btnOptionsFull = binding.optionsButton
                        btnOptionsFull.isVisible = true
                        btnOptionsFull.postDelayed(HideAttachmentRunnable(1, holder), 3000L)
                    }
                }
                // This attachment layout names its timestamp timeAgo, and its own
                // HideAttachmentRunnable is used with the same 0 and 1 pairing as the audio
                // branch.
                if (!binding.timeAgo.isVisible) {
                    TransitionManager.beginDelayedTransition(binding.root as ViewGroup, ChangeBounds())
                    val ts = binding.timeAgo
                    ts.isVisible = true
                    binding.executePendingBindings()
                    ts.postDelayed(HideAttachmentRunnable(0, holder), 3000L)
                }
            }
            9 -> {
                val adapter = host as MessageAttachmentsAdapter
                val holder = payload as ImageAttachmentViewHolder
                val position = holder.bindingAdapterPosition
                if (adapter.currentList.getOrNull(position) == null) return
                val binding = holder.binding
                val isBtnOptionsVisible = binding.optionsButton.isVisible
                val bOptionsSent = binding.optionsSentButton
                // If either button is hidden, both are shown together, and only one hide task is
                // posted, on optionsButton with argument 0.
                if (!isBtnOptionsVisible || !bOptionsSent.isVisible) {
                    TransitionManager.beginDelayedTransition(binding.root as ViewGroup, ChangeBounds())
                    binding.optionsButton.isVisible = true
                    bOptionsSent.isVisible = true
                    binding.optionsButton.postDelayed(ViewHideTask(holder, 0), 3000L)
                }

                // The time label gets a separate hide task with argument 1, posted on the label
                // itself, three seconds after it appears.
                if (!binding.timeAgo.isVisible) {
                    TransitionManager.beginDelayedTransition(binding.root as ViewGroup, ChangeBounds())
                    val timestamp = binding.timeAgo
                    timestamp.isVisible = true
                    binding.executePendingBindings()
                    timestamp.postDelayed(ViewHideTask(holder, 1), 3000L)
                }
            }
            10 -> {
                val adapter = host as FeatureAdapter
                val feature = payload as FeatureMenuItem
                val viewModel = adapter.viewModel
                val type = feature.type
                // Two coroutines are launched in this order, first with the menu item's type and
                // then a follow-up that takes no item data; the arguments other than the scope and
                // the coroutine are passed the same in every launch in this class.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope, null, 0,
                    SelectTypeCoroutine(viewModel, type, null), 3
                )
                CoroutineLauncher.launch(
                    viewModel.viewModelScope, null, 0,
                    TypeSelectedCoroutine(viewModel, null), 3
                )
            }
            11 -> {
                val adapter = host as ClassAdapter
                val classItem = payload as ClassMenuItem
                val viewModel = adapter.viewModel
                // A non-empty currentKey means items were loaded for an earlier selection, so the
                // list is emptied first and a reload is launched for that key.
                if (viewModel.currentKey.isNotEmpty()) {
                    viewModel.setItems(emptyList())
                    // The key is read again after setItems, and the reload runs only if it is
                    // still non-empty at that point.
                    val key = viewModel.currentKey
                    if (key.isNotEmpty()) {
                        CoroutineLauncher.launch(
                            viewModel.viewModelScope, null, 0,
                            ReloadItemsCoroutine(viewModel, key, null), 3
                        )
                    }
                }
                val roomClass = RoomClass(name = classItem.className, id = classItem.classId)
                // selectedClassId is set synchronously before the selection coroutines start, so
                // observers see the new id even before those coroutines run.
                viewModel.selectedClassId.value = roomClass.id
                CoroutineLauncher.launch(
                    viewModel.viewModelScope, null, 0,
                    SelectClassCoroutine(viewModel, roomClass, null), 3
                )
                CoroutineLauncher.launch(
                    viewModel.viewModelScope, null, 0,
                    ClassSelectedCoroutine(viewModel, null), 3
                )
            }
            12 -> {
                val itemBinding = host as ClassworkAttachmentBinding
                val item = payload as ClassworkItem
                val navigator = itemBinding.viewModel
                // With no navigator bound to the attachment binding, the click does nothing.
                if (navigator != null) {
                    // Items with an external id open a preview, the rest open by submission status
                    if (item.googleClassroomId.isNotEmpty()) {
                        val dueDate = AssessmentBindingAdapter.formatDate(item.dueOn)
                        val dueTime = AssessmentBindingAdapter.formatTime(item.dueOn)
                        // Each link string fills the first three AttachmentUI fields and is typed
                        // LINK, and these link attachments are placed before the item's own
                        // attachments in the preview.
                        val links = item.links.map { link ->
                            AttachmentUI(link, link, link, AttachmentType.LINK.name)
                        }
                        // Due date and time both come from the same dueOn value, formatted
                        // separately by AssessmentBindingAdapter.
                        val assignment = AssignmentUI(
                            title = item.title,
                            description = item.instructions,
                            attachments = links + item.attachments,
                            dueDate = dueDate,
                            dueTime = dueTime,
                            externalUrl = item.alternateLink
                        )
                        navigator.navigate(PreviewAssignmentEvent(assignment))
                    } else {
                        // NONE and TURNED_IN open the submission screen and GRADED opens the grade
                        // view; any other status, such as RESUBMISSION_REQUIRED, navigates
                        // nowhere.
                        val status = item.submission.status
                        if (status == AssignmentStatus.NONE || status == AssignmentStatus.TURNED_IN) {
                            navigator.navigate(OpenSubmissionEvent(item.id))
                        } else if (status != AssignmentStatus.RESUBMISSION_REQUIRED && status == AssignmentStatus.GRADED) {
                            navigator.navigate(OpenGradeEvent(item.id))
                        }
                    }
                }
            }
            // The host is called as a one-argument function with the folder wrapped in
            // ShowDocumentOptions, and whatever it returns is ignored.
            13 -> (host as Function1<Any?, Any?>).invoke(
                ShowDocumentOptions(
                    document = payload as DocumentFolder
                )
            )
            14 -> {
                val fragment = host as DiningFragment
                val disclaimer = payload as Disclaimer
                // The web view is opened through the fragment's NavController with a bundle from
                // WebViewFragment.createUrlBundle; an empty fdaStatement is swapped for a fixed
                // fallback URL, and mobileLinkText is passed as the second value.
                fragment.findNavController().navigate(
                    R.id.webview_fragment_nav_graph,
                    WebViewFragment.createUrlBundle(
                        disclaimer.fdaStatement.takeIf { it.isNotEmpty() }
                            ?: "https://www.usda.gov/non-discrimination-statement",
                        disclaimer.mobileLinkText
                    ),
                    null,
                    null
                )
            }
            15 -> {
                val fragment = host as MaterialDatePicker<*>
                with(payload as DateQuestionViewHolder) {
                    // The fragment manager is reached by unwrapping the view's Hilt fragment
                    // context to its base FragmentActivity; a view inflated with any other context
                    // throws ClassCastException here.
                    val manager = ((binding.root.context as ViewComponentManager.FragmentContextWrapper)
                        .baseContext as FragmentActivity).supportFragmentManager
                    // The picker is shown with a null tag on the activity's fragment manager, not
                    // a child manager of the hosting fragment.
                    fragment.show(manager, null)
                }
            }
            16 -> {
                val fragment = host as MaterialDatePicker<*>
                with(payload as DateTimeQuestionViewHolder) {
                    // Same unwrapping as the date-only branch, so the date-and-time question has
                    // the same context requirement.
                    val manager = ((binding.root.context as ViewComponentManager.FragmentContextWrapper)
                        .baseContext as FragmentActivity).supportFragmentManager
                    fragment.show(manager, null)
                }
            }
            17 -> {
                val adapter = host as FormQuestionsAdapter
                val holder = payload as FileQuestionViewHolder
                val viewModel = adapter.viewModel
                // The position is passed as it is, so a holder that is not bound gives -1 to the
                // coroutine.
                val position = holder.bindingAdapterPosition
                CoroutineLauncher.launch(
                    viewModel.viewModelScope, null, 0,
                    FileQuestionClickCoroutine(viewModel, position, null), 3
                )
            }
            // Kinds 18, 20 and 22 all call onPostClicked on the streams view model, each with a
            // different item type, so each one relies on a separate overload of that method.
            18 -> (host as StreamsAdapter).viewModel.onPostClicked(payload as AnnouncementStreamUi)
            19 -> {
                val holder = host as AnnouncementViewHolder
                val item = payload as AnnouncementStreamUi
                // toggle runs first, so the label chosen below is based on the expansion state
                // after this tap.
                holder.binding.descriptionText.toggle()
                with(holder.binding) {
                    tvSeeMore.text = if (descriptionText.isExpanded) holder.itemView.context.getString(R.string.see_more)
                    else holder.itemView.context.getString(R.string.see_less)
                    // The attachment list is only ever expanded here, never collapsed, and only
                    // when the announcement has attachments.
                    if (item.attachments.isNotEmpty()) ExpandableAttachmentList.expand(attachmentList)
                }
            }
            20 -> (host as StreamsAdapter).viewModel.onPostClicked(payload as AssessmentItem)
            21 -> {
                val item = payload as AssessmentItem
                with(host as AssessmentViewHolder) {
                    // Summary and body are toggled together, and only the body's isExpanded is
                    // read to pick the label.
                    binding.summaryText.toggle(); binding.bodyText.toggle()
                    binding.countText.text = if (binding.bodyText.isExpanded) itemView.context.getString(R.string.see_more)
                    else itemView.context.getString(R.string.see_less)
                    if (item.attachments.isNotEmpty()) ExpandableAttachmentList.expand(binding.attachmentList)
                }
            }
            22 -> (host as StreamsAdapter).viewModel.onPostClicked(payload as AssignmentItem)
            23 -> {
                val item = payload as AssignmentItem
                with(host as AssignmentViewHolder) {
                    // In the assignment row, the description plays the part the body text plays in
                    // the assessment row, and its expansion state picks the label.
                    binding.summaryText.toggle(); binding.descriptionText.toggle()
                    binding.countText.text = if (binding.descriptionText.isExpanded) itemView.context.getString(R.string.see_more)
                    else itemView.context.getString(R.string.see_less)
                    if (item.attachments.isNotEmpty()) ExpandableAttachmentList.expand(binding.attachmentList)
                }
            }
            24 -> {
                val dialog = host as Dialog
                with(payload as SelectionBottomSheetDialog<*>) {
                    // Only a Material BottomSheetDialog gets the behavior changes; other Dialog
                    // types keep their state, but still get the title and back-button swap below.
                    if (dialog is SheetDialog) {
                        dialog.behavior.skipCollapsed = true
                        // skipCollapsed is set first, so the sheet never stops halfway, then state
                        // 3, BottomSheetBehavior's expanded state, opens it fully.
                        dialog.behavior.setState(3)
                    }

                    // The title is removed with GONE rather than INVISIBLE, so it frees its space
                    // for the back button.
                    binding.titleView.visibility = View.GONE
                    binding.backButton.visibility = View.VISIBLE
                }
            }
            else -> {
                // Every kind outside 0 to 24 lands here and casts to an assignment attachment
                // holder, so an unknown kind built with other types fails at this cast.
                val holder = host as AssignmentAttachmentViewHolder
                val item = payload as AttachmentUI
                // Nothing happens until the user confirms; the confirm callback then builds a
                // CallbackDispatcher with 7, the holder and the attachment and invokes it at once.
                view.context.showConfirmDialog(
                    R.string.alert,
                    R.string.confirm_delete_attachment,
                    { CallbackDispatcher(7, holder, item)() }
                )
            }
        }
    }
}
