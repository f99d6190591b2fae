/*
 * Routes a back press to the most recently added enabled callback in a deque. On API 33 and above
 * it also keeps a platform back-invoked callback registered only while at least one queued
 * callback is enabled. Callbacks enter through addCancellableCallback, or through addCallback,
 * which attaches a lifecycle-bound cancellable, and both install updateEnabledCallbacks as the
 * callback's enabled-change hook. onBackPressed casts the chosen callback to
 * DelegatingBackPressedCallback and uses its integer type to decide how to treat the target,
 * running the Runnable when nothing is enabled. No registration can happen until
 * onBackInvokedDispatcher is set.
 */
package androidx.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.TermsOfUseFragment
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.rooms.assessments.submitview.SubmitAssessmentFragment
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.branelor.submit.assignment.ViewAssignmentFragment
import extensions.orFalse
import ktx.navController
import app.navigation.state.NavController

class OnBackPressedDispatcher(val fallbackOnBackPressed: Runnable?) {
    /**
     * Ordered oldest first; onBackPressed scans from the end, so the latest enabled entry wins.
     */
    val onBackPressedCallbacks = ArrayDeque<OnBackPressedCallback>()

    var onBackInvokedDispatcher: OnBackInvokedDispatcher? = null

    var onBackInvokedCallback: OnBackInvokedCallback? = null
    /**
     * Records whether onBackInvokedCallback is currently registered, so updateEnabledCallbacks
     * registers or unregisters it once per transition rather than on every call.
     */
    var invokerRegistered = false
    /**
     * Handed to each callback as its enabled-change hook; it is set only on API 33 and above, so
     * below that it stays null.
     */
    var invokeCallback: (() -> Unit)? = null

    init {
        if (Build.VERSION.SDK_INT >= 33) {
            this.invokeCallback = {
                updateEnabledCallbacks()
            }
            // The platform callback re-enters onBackPressed, so the system back gesture and a
            // manual dispatch take the same path.
            this.onBackInvokedCallback = Api33Impl.createOnBackInvokedCallback {
                onBackPressed()
            }
        }
    }

    @MainThread
    fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: DelegatingBackPressedCallback,
    ) {
        val lifecycle = owner.lifecycle
        // With a destroyed lifecycle the callback is not wired up at all.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            onBackPressedCallback.addCancellable(
                LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback)
            )
            if (Build.VERSION.SDK_INT >= 33) {
                // Registration is recomputed before the hook is installed, so the state matches
                // the list even if this callback's enabled flag never changes later.
                updateEnabledCallbacks()
                onBackPressedCallback.enabledChangedCallback = this.invokeCallback
            }
        }
    }

    @MainThread
    fun addCancellableCallback(
        onBackPressedCallback: OnBackPressedCallback,
    ): OnBackPressedCancellable {
        // Appended at the end, so while enabled this callback takes precedence over every earlier
        // one.
        onBackPressedCallbacks.addLast(onBackPressedCallback)
        val cancellable = OnBackPressedCancellable(this, onBackPressedCallback)
        onBackPressedCallback.addCancellable(cancellable)
        if (Build.VERSION.SDK_INT >= 33) {
            updateEnabledCallbacks()
            onBackPressedCallback.enabledChangedCallback = this.invokeCallback
        }
        return cancellable
    }

    @Suppress("UNCHECKED_CAST")
    @MainThread
    fun onBackPressed() {
        // Example: a deque of A enabled, B disabled and C enabled picks C; if all are disabled,
        // current is null and the fallback runs.
        val current: OnBackPressedCallback? = onBackPressedCallbacks.lastOrNull { it.isEnabled }

        if (current != null) {
            val toInvoke = current as DelegatingBackPressedCallback
            val target = toInvoke.target
            // The type selects whose back handling runs on the target.
            when (toInvoke.type) {
                0 -> (target as Function1<OnBackPressedCallback, Unit>).invoke(toInvoke)
                1 -> {
                    val manager = target as FragmentManager
                    // Pending fragment transactions run first so the check below sees the current
                    // back stack.
                    manager.execPendingActions(true)
                    // When the manager's own callback is disabled, the press is passed to its
                    // nested dispatcher instead of popping.
                    if (manager.mOnBackPressedCallback.isEnabled) {
                        manager.popBackStackImmediate()
                    } else {
                        manager.mOnBackPressedDispatcher.onBackPressed()
                    }
                }
                2 -> (target as NavController).popBackStack()
                3 -> {
                    val fragment = target as LoginFragment
                    // orFalse turns a null binding or view into false, which takes the else
                    // branch.
                    if (fragment.binding?.webView?.canGoBack().orFalse()) {
                        fragment.binding?.webView?.goBack()
                    } else {
                        // With no web history left, the session flag is set to false and the view
                        // is cleared.
                        fragment.viewModel.sessionState.setValue(false)
                        fragment.binding?.webView?.clearView()
                    }
                }
                4 -> (target as TermsOfUseFragment).viewModel.navigateBack()
                5 -> onBackPressed(target as MessagesThreadFragment)
                6 -> onBackPressed(target as DocumentsFragment)
                7 -> (target as FormV2DetailsFragment).handleExit()
                8 -> (target as SubmitAssessmentFragment).viewModel.navigateBack()
                9 -> (target as SubmitAssignmentFragment).viewModel.navigateBack()
                else -> (target as ViewAssignmentFragment).viewModel.navigateBack()
            }
            // Returning here means the fallback runs only when no enabled callback exists.
            return
        }
        fallbackOnBackPressed?.run()
    }

    private fun onBackPressed(messagesThread: MessagesThreadFragment) = messagesThread.run {
        // A focused title is only unfocused when participants exist; in every other case the press
        // navigates up.
        if (binding.titleText.hasFocus() && !viewModel.chatParticipantsFlow.value.isNullOrEmpty()) {
            binding.titleText.clearFocus()
        } else {
            navController().navigateUp()
        }
    }

    private fun onBackPressed(documentsFragment: DocumentsFragment) = documentsFragment.run {
        // Nullable because searchItem may be null; only an explicit true collapses the view.
        val isActionViewExpanded: Boolean? = searchItem?.isActionViewExpanded
        if (searchView != null && isActionViewExpanded == true) {
            searchItem?.collapseActionView()
        }
        // Runs whether or not the search view was collapsed, so one press can both collapse it and
        // navigate back.
        listViewModel.navigateBack()
    }

    @MainThread
    fun updateEnabledCallbacks() {
        // Registration follows whether any callback is enabled, not just the last one.
        val hasEnabledCallbacks = onBackPressedCallbacks.any { it.isEnabled }
        val dispatcher = onBackInvokedDispatcher
        val callback = onBackInvokedCallback
        // Below API 33 the callback is null, so this method does nothing there.
        if (dispatcher != null && callback != null) {
            if (hasEnabledCallbacks && !invokerRegistered) {
                // Registered with priority 0.
                Api33Impl.registerOnBackInvokedCallback(dispatcher, 0, callback)
                invokerRegistered = true
            } else if (!hasEnabledCallbacks && invokerRegistered) {
                Api33Impl.unregisterOnBackInvokedCallback(dispatcher, callback)
                invokerRegistered = false
            }
        }
    }

}
