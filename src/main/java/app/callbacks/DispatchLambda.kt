package app.callbacks

import android.net.Uri
import android.view.View
import androidx.lifecycle.MediatorLiveData
import adapters.ChatListAdapter
import bindings.AssessmentBindingAdapter
import app.assessment.data.SectionMapper
import app.audio.ChatMapper
import app.audio.ImageAttachmentViewHolder
import app.auth.api.AuthRepository
import app.calendar.CalendarViewModel
import app.chat.actions.MessageIdState
import app.chat.actions.MessageStateBase
import app.chat.actions.SendMessageAction
import com.branelor.app.filters.FiltersBottomSheetDialog
import com.branelor.app.home.ui.HomeViewModel
import com.branelor.app.main.activity.MainActivityViewModel
import app.prefs.UiState
import app.ui.diff.ActionValsaLinToNewsDetailsFragment
import com.branelor.app.ui.diff.ValsaLinController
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
import features.ClassFeatureUpdate
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import app.observer.k_2
import q1.c2_2
import q1.d2_2
import q1.e7_2
import q1.q4_2
import q1.q7_2
import q1.y1_2
import app.callbacks.h_2
import app.callbacks.k0_2
import xt.a1_2

/**
 * One lambda class serves many call sites; selector picks the branch and captured holds that
 * branch's receiver, so each selector fixes the type captured must have or the cast throws
 * ClassCastException.
 */
class DispatchLambda(val selector: Int, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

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
                return kq.s_2.p0(receiver, n0.b1_2.k(view))
            }
            2 -> {
                (this.captured as MediatorLiveData).k(p1)
                return Unit
            }
            3 -> {
                val member = p1 as String
                val filterState = this.captured as n1.e0_2
                val myMembers = filterState.d
                @Suppress("UNCHECKED_CAST")
                val allMembers = (filterState.h.value as Map<String, n1.b0_2>).values
                val flatArray = ArrayList<String>()
                for (item in allMembers) {
                    kq.r_2.l0(item.b, flatArray)
                }
                // Members already in d are dropped from the flattened list; the result is true
                // when member is outside both that list and the selected list.
                val withoutActive = kq.s_2.J0(flatArray, myMembers)
                val selectedMembers = filterState.k.value as List<*>
                return kq.s_2.J0(selectedMembers, withoutActive).contains(member).not()
            }
            4 -> {
                return n0.t_2(2, this.captured as k_2, p1 as n1.n_2)
            }
            5 -> {
                val adapter = p1 as q1.b_2
                return adapter.a === this.captured as d2_2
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
                // A cleared reference also matches, so this predicate drops stale entries along
                // with the one for captured.
                return reference.get() == null || reference.get() === this.captured as q4_2
            }
            9 -> {
                val reference = p1 as WeakReference<*>
                // Same rule as selector 8: match the captured function or any reference whose
                // target has been collected.
                return reference.get() == null || reference.get() === this.captured as Function2<*, *, *>
            }
            10 -> {
                val container = p1 as q1.d_2
                val refreshLoadState = d2_2.REFRESH
                val refreshState = container.b(refreshLoadState)
                val appendLoadState = d2_2.APPEND
                val appendState = container.b(appendLoadState)
                val prependLoadState = d2_2.PREPEND
                val prependState = container.b(prependLoadState)
                val states = c2_2(refreshState, prependState, appendState)
                // isRefreshing is read before the loop below clears container.b, since the loop
                // wipes what container.b(...) read from.
                val isRefreshing = states.a is y1_2
                for (index in container.b.indices) {
                    container.b[index] = null
                }
                // While refreshing, only REFRESH is recorded; APPEND and PREPEND are still passed
                // to container.a but not added to the list.
                if (isRefreshing) {
                    @Suppress("UNCHECKED_CAST")
                    val stateList = this.captured as MutableList<q1.d2_2>
                    stateList.add(refreshLoadState)
                    container.d(refreshLoadState, q1.a_2.UNBLOCKED)
                }
                // Slot c of c2_2 holds the APPEND state and slot b PREPEND, matching the
                // constructor order (refresh, prepend, append).
                if (states.c is y1_2) {
                    @Suppress("UNCHECKED_CAST")
                    val stateList = this.captured as MutableList<q1.d2_2>
                    if (!isRefreshing) {
                        stateList.add(appendLoadState)
                    }
                    container.a(appendLoadState)
                }
                if (states.b is y1_2) {
                    @Suppress("UNCHECKED_CAST")
                    val stateList = this.captured as MutableList<q1.d2_2>
                    if (!isRefreshing) {
                        stateList.add(prependLoadState)
                    }
                    container.a(prependLoadState)
                }
                return Unit
            }
            11 -> {
                val involved = p1 as q7_2
                val regionIds = involved.a
                val selectedRegions = this.captured as zq.g_2
                return regionIds.any { regionId -> selectedRegions.k(regionId) }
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
                val districtId = p1 as Long?
                val fragment = this.captured as FiltersBottomSheetDialog
                // A null id means the filter was cleared; either way the sheet is closed
                // afterwards via k0().
                if (districtId != null) {
                    fragment.onFilterSelected.invoke(districtId)
                } else {
                    fragment.onNoFilterSelected.invoke()
                }
                fragment.k0()
                return Unit
            }
            16 -> {
                val newsArticle = p1 as NewsUI
                val captured = this.captured as ValsaLinController
                val navController = captured.navigator
                val action = ActionValsaLinToNewsDetailsFragment(newsArticle)
                navController.navigate(action)
                return Unit
            }
            17 -> {
                p1 as Unit
                val viewModel = this.captured as HomeViewModel
                val feedItemsUseCase = viewModel.homeFeedRepository
                return AssessmentBindingAdapter.wrap(SectionMapper(0, feedItemsUseCase).source, null, 3)
            }
            18 -> {
                val featureSection = p1 as ClassBadgeInfo
                val captured = this.captured as MainActivityViewModel
                val sectionsMapper = captured.roomsSectionsMapper
                val menuFeature = ChatMapper.toMenuFeature(featureSection, 0, ClassFeatureType.STREAMS)
                return UiState(menuFeature)
            }
            19 -> {
                val item = p1 as CountryCode?
                if (item == null) {
                    return Unit
                }
                val fragment = this.captured as CountryCodeSelectorFragment
                fragment.sheetConfig.invoke(item)
                fragment.dismissAllowingStateLoss()
                return Unit
            }
            20 -> {
                val passwordVisible = p1 as Boolean
                val fragment = this.captured as LoginFragment
                val callback = fragment.backPressedCallback
                callback.isEnabled = passwordVisible
                return Unit
            }
            21 -> {
                val message = p1 as String
                val repository = this.captured as AuthRepository
                // The cast throws if no school is selected, because a null value cannot be cast to
                // String.
                val school = repository.selectedSchool.value as String
                repository.submit(school, message)
                return Unit
            }
            22 -> {
                val filters = p1 as List<*>?
                val viewModel = this.captured as CalendarViewModel
                val start = viewModel.rangeStart.d() as Int?
                if (start != null) {
                    val end = viewModel.rangeEnd.d() as Int?
                    if (end != null) {
                        // The range is inclusive of end; if end is less than start nothing runs.
                        // filters!! throws only when the range is non-empty and filters is null.
                        for (index in start..end) {
                            CalendarViewModel.updateAt(viewModel, index, filters!!)
                        }
                    }
                }
                return Unit
            }
            23 -> {
                val ignored = p1 as ClassFeatureUpdate
                val fragment = this.captured as MessagesListFragment
                fragment.adapter.s()
                return Unit
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val filters = p1 as List<Nothing>?
                (this.captured as ChatListAdapter).s(filters)
                return Unit
            }
            25 -> {
                val file = p1 as File?
                val fragment = this.captured as RecordAudioMessageFragment
                // The status text takes the timer's text before the file is checked, so it updates
                // even when no file is given.
                fragment.binding.statusText.text = fragment.binding.elapsedTimer.text
                file?.let { nonNullFile ->
                    fragment.playerAdapter.setSource(Uri.fromFile(nonNullFile))
                }
                return Unit
            }
            26 -> {
                val currentState = p1 as MessageStateBase
                // Only a MessageIdState closes the dialog; other states are ignored.
                if (currentState is MessageIdState) {
                    (this.captured as RemoveMessageFlagBottomSheetDialog).k0()
                }
                return Unit
            }
            27 -> {
                val constraints = p1 as y7.b_2
                val viewHolder = this.captured as ImageAttachmentViewHolder
                val chatBox = viewHolder.binding.container
                constraints.f(chatBox)
                val views = viewHolder.binding
                // Each view is re-anchored from its end side to the parent's end side.
                constraints.t(views.avatarImage.id)
                constraints.g(views.avatarImage.id, 7, 0, 7)
                constraints.t(views.flaggedIcon.id)
                constraints.g(views.flaggedIcon.id, 7, 0, 7)
                constraints.t(views.timeAgo.id)
                constraints.g(views.timeAgo.id, 7, 0, 7)
                constraints.b(views.container)
                return Unit
            }
            28 -> {
                val updatedList = p1 as q1.w4_2
                (this.captured as MessagesThreadAttachmentsFragment).attachmentsAdapter.t(updatedList)
                return Unit
            }
            else -> {
                val message = p1 as String
                val listener = (this.captured as SenderCenterBox).listener
                // With no listener the message is dropped; a listener that is not a
                // MessagesThreadFragment throws on the cast.
                if (listener != null) {
                    val fragment = listener as MessagesThreadFragment
                    fragment.viewModel.handleAction(SendMessageAction(message))
                }
                return Unit
            }
        }
    }

    /**
     * Error/completion handler shared by selectors 0, 6, 7, 12, 13, 14; any other selector
     * reaching here falls to the last branch, which casts captured to a1_2.
     */
    private fun handleError(t: Throwable?) {
        when(this.selector) {
            0 -> {
                if (t != null) {
                    (this.captured as k0_2).g.l(h_2(t))
                }
                // The path entry is removed even when t is null, so completion and failure both
                // free the slot; the lock on k0_2.k guards the shared k0_2.j map.
                val store = this.captured as k0_2
                synchronized(k0_2.k) {
                    k0_2.j.remove(store.c().absolutePath)
                }
                return
            }
            6 -> {
                val container = (this.captured as q1.y_2).c as pt.e1_2
                container.f(null)
                return
            }
            7 -> {
                (this.captured as e7_2).d(null)
                return
            }
            12 -> {
                val multipartInput = this.captured as q2.n_2
                // Null means normal completion, so C must already be done or require throws
                // IllegalArgumentException.
                when (t) {
                    null -> {
                        require(multipartInput.C.isDone)
                    }
                    is CancellationException -> {
                        // Cancellation is forwarded as cancel(true) rather than as an error, so
                        // callers see a cancelled future instead of a failed one.
                        multipartInput.C.cancel(true)
                    }
                    else -> {
                        // A wrapped failure reports its cause when present, so the original
                        // exception reaches C instead of the wrapper.
                        val cause = t.cause
                        multipartInput.C.j(cause ?: t)
                    }
                }
                return
            }
            13 -> {
                (this.captured as xt.k_2).cancel()
                return
            }
            else -> (this.captured as a1_2).b(1001, null)
        }
    }

}
