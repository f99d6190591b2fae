/*
 * Packs many single-argument callbacks into one class: the selector picks a branch of invoke, and
 * captured holds the object that branch acts on, cast to the type the branch expects. Most
 * branches pass a value on to screen objects: they submit lists to adapters, dismiss sheets,
 * toggle a back-press callback, navigate, or send a chat message through a view model. Selectors
 * 0, 6, 7, 12, 13 and 14 pass a throwable to handleError, which throws for some selectors, cancels
 * an OkHttp call for 13 and closes a WebSocket for 14. Selectors 3, 4, 5, 10, 11 and 21 only throw
 * IllegalStateException.
 */
package app.callbacks

import android.net.Uri
import android.view.View
import androidx.lifecycle.MediatorLiveData
import app.chat.adapters.ParticipantListAdapter
import androidx.lifecycle.asLiveData
import app.assessment.data.SectionMapper
import app.audio.ImageAttachmentViewHolder
import app.auth.api.AuthRepository
import app.calendar.CalendarViewModel
import app.chat.actions.MessageIdState
import app.chat.actions.MessageStateBase
import app.chat.actions.SendMessage
import com.branelor.app.filters.FiltersBottomSheetDialog
import com.branelor.core.ui.models.IdName
import com.branelor.app.home.ui.HomeViewModel
import com.branelor.app.main.activity.MainActivityViewModel
import app.prefs.Event
import app.ui.diff.ActionValsaLinToNewsDetailsFragment
import com.branelor.app.home.combined.ui.ValsaLinViewModel
import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.RecordAudioMessageFragment
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.chat.ui.senderbox.SenderCenterBox
import com.branelor.media.news.ui.model.NewsUI
import app.classes.ClassBadgeInfo
import app.classes.ClassFeatureType
import app.prefs.UiState
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.paging.PagedList
import okhttp3.WebSocket
import attachment.AttachmentUI

/**
 * Every branch that reads captured casts it, so an object of the wrong type throws
 * ClassCastException on the first invoke, not at construction.
 */
class DispatchLambda(val selector: Int, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Selectors from 29 upward, and any negative selector, run the else branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.selector) {
            0 -> {
                this.handleError(p1 as Throwable?)
                return Unit
            }
            1 -> {
                val entry = p1 as Map.Entry<*, *>
                @Suppress("UNCHECKED_CAST")
                val receiver = this.captured as Collection<Any?>
                val view = entry.value as View
                // Works as a filter predicate over a map of views: it is true when the view's
                // transition name is in the captured collection. A view with no transition name
                // gives null and passes only if the collection contains null.
                return receiver.contains(ViewCompat.getTransitionName(view))
            }
            2 -> {
                (this.captured as MediatorLiveData<Any?>).value = p1
                return Unit
            }
            3 -> {
                // Navigation's own lambda (FragmentNavigator state), merged in by the shrinker; nothing in the app builds kind 3
                throw IllegalStateException("kind 3: Navigation internal lambda")
            }
            4 -> {
                // Navigation's own lambda (FragmentNavigator's view lifecycle observer), merged in by the shrinker
                throw IllegalStateException("kind 4: Navigation internal lambda")
            }
            5 -> {
                // Paging's own lambda, merged in by the shrinker; nothing in the app builds kind 5
                throw IllegalStateException("kind 5: Paging internal lambda")
            }
            6 -> {
                this.handleError(p1 as Throwable?)
                return Unit
            }
            7 -> {
                this.handleError(p1 as Throwable?)
                return Unit
            }
            8 -> {
                val reference = p1 as WeakReference<*>
                // True for a reference that is cleared or that points to the captured callback.
                // Used with removeAll, it drops both dead references and the one being
                // unregistered.
                return reference.get() == null || reference.get() === this.captured as PagedList.Callback
            }
            9 -> {
                val reference = p1 as WeakReference<*>
                // The same test for a registered Function2 listener, compared by identity rather
                // than by equals.
                return reference.get() == null || reference.get() === this.captured as Function2<*, *, *>
            }
            10 -> {
                // Paging's own lambda (load-state retry), merged in by the shrinker; nothing in the app builds kind 10
                throw IllegalStateException("kind 10: Paging internal lambda")
            }
            11 -> {
                // Paging's own lambda, merged in by the shrinker; nothing in the app builds kind 11
                throw IllegalStateException("kind 11: Paging internal lambda")
            }
            12 -> {
                this.handleError(p1 as Throwable?)
                return Unit
            }
            13 -> {
                this.handleError(p1 as Throwable?)
                return Unit
            }
            14 -> {
                this.handleError(p1 as Throwable?)
                return Unit
            }
            15 -> {
                val districtId = p1 as IdName?
                val fragment = this.captured as FiltersBottomSheetDialog
                // A null id means the filter was cleared; either way the sheet is closed
                // afterwards via dismiss().
                if (districtId != null) {
                    // Either callback may be unset; the ?. call then skips it, and dismiss still
                    // runs.
                    fragment.onFilterSelected?.invoke(districtId)
                } else {
                    fragment.onFilterCleared?.invoke()
                }
                fragment.dismiss()
                return Unit
            }
            16 -> {
                val newsArticle = p1 as NewsUI
                val captured = this.captured as ValsaLinViewModel
                val navController = captured
                val action = ActionValsaLinToNewsDetailsFragment(newsArticle)
                // The navigate call goes to the captured ValsaLinViewModel, with a new action that
                // carries the tapped article.
                navController.navigate(action)
                return Unit
            }
            17 -> {
                // Only Unit is accepted. Each call builds a fresh SectionMapper with 0 and a new
                // LiveData from its stateFlow, so observers of an earlier result are not attached
                // to the new one.
                p1 as Unit
                val viewModel = this.captured as HomeViewModel
                val feedItemsUseCase = viewModel.homeFeedRepository
                return SectionMapper(0, feedItemsUseCase).stateFlow.asLiveData()
            }
            18 -> {
                val featureSection = p1 as ClassBadgeInfo
                val captured = this.captured as MainActivityViewModel
                val sectionsMapper = captured.roomsSectionsMapper
                // The section is mapped with 0 and the STREAMS feature type, and the result is
                // wrapped in an Event.
                val menuFeature = sectionsMapper.toMenuFeature(featureSection, 0, ClassFeatureType.STREAMS)
                return Event(menuFeature)
            }
            19 -> {
                val item = p1 as CountryCode?
                if (item == null) {
                    return Unit
                }
                val fragment = this.captured as CountryCodeSelectorFragment
                fragment.sheetConfig.invoke(item)
                // dismissAllowingStateLoss lets the dismissal go ahead even after the fragment's
                // state has been saved.
                fragment.dismissAllowingStateLoss()
                return Unit
            }
            20 -> {
                val passwordVisible = p1 as Boolean
                val fragment = this.captured as LoginFragment
                val callback = fragment.backPressedCallback
                // The back-press callback is enabled exactly while the password is visible, and
                // disabled otherwise.
                callback.isEnabled = passwordVisible
                return Unit
            }
            21 -> {
                val message = p1 as String
                val repository = this.captured as AuthRepository
                // Nothing in the app builds kind 21, and neither a school selection nor a submit of a
                // message exists on AuthRepository (no caller, endpoint or screen shows one).
                throw IllegalStateException("kind 21: no AuthRepository.selectedSchool/submit in the app")
                return Unit
            }
            22 -> {
                val filters = p1 as List<*>?
                val viewModel = this.captured as CalendarViewModel
                // Both range ends must be set, or nothing is updated. The loop is inclusive: start
                // 2 and end 4 update indices 2, 3 and 4, while a start greater than the end
                // updates nothing. When both ends are set, filters must be non-null, or the !!
                // throws.
                val start = viewModel.rangeStart.value as Int?
                if (start != null) {
                    val end = viewModel.rangeEnd.value as Int?
                    if (end != null) {
                        for (index in start..end) {
                            CalendarViewModel.updateAt(viewModel, index, filters!!)
                        }
                    }
                }
                return Unit
            }
            23 -> {
                val ignored = p1 as UiState<*>
                val fragment = this.captured as MessagesListFragment
                // The emitted state only triggers the refresh; its contents are not read.
                fragment.adapter.refresh()
                return Unit
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val filters = p1 as List<Nothing>?
                (this.captured as ParticipantListAdapter).submitList(filters)
                return Unit
            }
            25 -> {
                val file = p1 as File?
                val fragment = this.captured as RecordAudioMessageFragment
                // The status label takes the timer's current text first. A null file leaves the
                // player's source as it was.
                fragment.binding.statusText.text = fragment.binding.elapsedTimer.text
                file?.let { nonNullFile ->
                    fragment.playerAdapter.setSource(Uri.fromFile(nonNullFile))
                }
                return Unit
            }
            26 -> {
                val currentState = p1 as MessageStateBase
                // Only a MessageIdState closes the sheet; other states leave it open.
                if (currentState is MessageIdState) {
                    (this.captured as RemoveMessageFlagBottomSheetDialog).dismiss()
                }
                return Unit
            }
            27 -> {
                val constraints = p1 as ConstraintSet
                val viewHolder = this.captured as ImageAttachmentViewHolder
                val chatBox = viewHolder.binding.container
                // Cloning first copies the container's current constraints, so only the three
                // views below change when the set is applied back to the same container. In
                // connect, 7 is ConstraintSet.END and 0 is ConstraintSet.PARENT_ID.
                constraints.clone(chatBox)
                val views = viewHolder.binding
                // Each view is re-anchored from its end side to the parent's end side.
                constraints.clear(views.avatarImage.id, ConstraintSet.START)
                constraints.connect(views.avatarImage.id, 7, 0, 7)
                constraints.clear(views.flaggedIcon.id, ConstraintSet.START)
                constraints.connect(views.flaggedIcon.id, 7, 0, 7)
                constraints.clear(views.timeAgo.id, ConstraintSet.START)
                constraints.connect(views.timeAgo.id, 7, 0, 7)
                constraints.applyTo(views.container)
                return Unit
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val updatedList = p1 as PagedList<AttachmentUI>
                (this.captured as MessagesThreadAttachmentsFragment).attachmentsAdapter.submitList(updatedList)
                return Unit
            }
            else -> {
                // The message reaches the view model only when a listener is set. A listener that
                // is not a MessagesThreadFragment throws ClassCastException.
                val message = p1 as String
                val listener = (this.captured as SenderCenterBox).listener
                if (listener != null) {
                    val fragment = listener as MessagesThreadFragment
                    fragment.viewModel.onAction(SendMessage(message))
                }
                return Unit
            }
        }
    }

    /**
     * Selectors 0, 6, 7 and 12 throw, and 13 cancels the captured OkHttp Call. The else branch,
     * which only selector 14 reaches from invoke, closes the captured WebSocket with status 1001,
     * the going-away code, and no reason text.
     */
    private fun handleError(t: Throwable?) {
        when(this.selector) {
            0 -> {
                // DataStore's own lambda (file-store completion), merged in by the shrinker; nothing in the app builds kind 0
                throw IllegalStateException("kind 0: DataStore internal lambda")
            }
            6 -> {
                // Paging's own lambda, merged in by the shrinker; nothing in the app builds kind 6
                throw IllegalStateException("kind 6: Paging internal lambda")
            }
            7 -> {
                // Paging's own lambda, merged in by the shrinker; nothing in the app builds kind 7
                throw IllegalStateException("kind 7: Paging internal lambda")
            }
            12 -> {
                // WorkManager's own lambda (JobListenableFuture completion), merged in by the shrinker; nothing in the app builds kind 12
                throw IllegalStateException("kind 12: WorkManager internal lambda")
            }
            13 -> {
                (this.captured as okhttp3.Call).cancel()
                return
            }
            else -> (this.captured as WebSocket).close(1001, null)
        }
    }

}
