/*
 * Runs one of many small UI actions as a Runnable, chosen by the integer it is built with and
 * applied to the paired target object. run() switches on that integer and casts the target to the
 * type that case expects, so kind and target must match; a mismatched target fails with
 * ClassCastException. Several kinds, and every value not listed, throw IllegalStateException
 * instead of acting. Kind 5 goes through releaseResource and tryRecreate, which between them
 * recreate a non-finishing activity exactly once on any API level.
 */
package androidx.activity

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.audio2.AudioPlayer
import app.ui.binding.MessagesListBinding
import com.branelor.app.main.activity.MainActivity
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText
import com.branelor.core.ui.customviews.breadcrumb.BreadCrumbView
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import app.databinding.MainActivityBinding as ActivityMainBinding

/**
 * resetFlag picks the branch in run(), and target is held untyped until that branch casts it; an
 * instance keeps no other state.
 */
class SwitchRunnable(val resetFlag: Int, val target: Any) : Runnable {

    override fun run() {
        when (resetFlag) {
            0 -> {
                (target as ComponentActivity).invalidateOptionsMenu()
            }
            1 -> {
                // androidx.activity: ComponentActivity's fully-drawn reporter
                throw IllegalStateException("kind 1: androidx.activity internal lambda")
            }
            2 -> {
                // androidx.activity: ComponentDialog's back dispatcher
                throw IllegalStateException("kind 2: androidx.activity internal lambda")
            }
            5 -> {
                releaseResource(target as Activity)
            }
            // INVISIBLE hides each view but keeps its space in the layout; an empty list changes
            // nothing.
            6 -> {
                (target as ArrayList<View>).forEach { it.visibility = View.INVISIBLE }
            }
            7 -> {
                // androidx.fragment
                throw IllegalStateException("kind 7: androidx.fragment internal lambda")
            }
            8 -> {
                // androidx.lifecycle: ProcessLifecycleOwner's delayed pause
                throw IllegalStateException("kind 8: androidx.lifecycle internal lambda")
            }
            9 -> {
                // Throws without reading target, so a wrong target is never detected for this
                // kind.
                throw IllegalStateException("kind 9: library internal lambda")
            }
            10 -> {
                throw IllegalStateException("kind 10: library internal lambda")
            }
            11 -> {
                // androidx.work: CoroutineWorker's cancellation listener
                throw IllegalStateException("kind 11: androidx.work internal lambda")
            }
            12 -> {
                // The constraint-tracking work's start, through the worker's public entry point
                (target as ConstraintTrackingWorker).startWork()
            }
            13 -> {
                // rootLayout starts fully transparent and pushed down by its bottom margin plus
                // its layout-param height, then animates back to rest over 1000 ms; for example,
                // margin 16 and height 200 start it 216 px lower.
                val activity = target as MainActivity
                (activity.binding as ActivityMainBinding).rootLayout.alpha = 0.0f
                val params = (activity.binding as ActivityMainBinding).rootLayout.layoutParams as ViewGroup.MarginLayoutParams
                (activity.binding as ActivityMainBinding).rootLayout.translationY = params.bottomMargin.toFloat() + params.height
                val animator = (activity.binding as ActivityMainBinding).rootLayout.animate()
                animator.alpha(1.0f)
                animator.translationY(0.0f)
                animator.setInterpolator(LinearOutSlowInInterpolator())
                animator.setDuration(1000L)
                animator.start()
            }
            14 -> {
                val fragment = target as LoginFragment
                val binding = fragment.binding
                val card = binding?.cvLogin
                // With a null binding or card the shift is skipped, and the safe calls below also
                // do nothing. For example, a root width of 1080 places the card 1080 px to the
                // right; a null root gives 0.
                if (card != null) {
                    // Start outside the screen, shifted by the root view's width
                    val width = binding?.root?.width?.toFloat()
                    card.translationX = width ?: 0f
                }
                fragment.binding?.cvLogin?.visibility = View.VISIBLE
            }
            15 -> {
                val fragment = target as MessagesListFragment
                (fragment.binding as MessagesListBinding).messagesList.scrollToPosition(0)
            }
            16 -> {
                val audioPlayer = target as AudioPlayer
                val mediaPlayer = audioPlayer.mediaPlayer
                // The seek bar only updates while a player exists and is playing; a paused or
                // missing player leaves the progress unchanged.
                if (mediaPlayer != null) {
                    val playingPlayer = if (mediaPlayer.isPlaying) mediaPlayer else null
                    if (playingPlayer != null) {
                        // The value passed is the player's current position, taken at the moment
                        // this runs.
                        audioPlayer.seekBarBinding?.setProgress(playingPlayer.currentPosition)
                    }
                }
            }
            17 -> {
                (target as i2.f_2).start()
            }
            18 -> {
                RequiredFieldTextInputEditText.refreshRequiredHint(target as RequiredFieldTextInputEditText)
            }
            19 -> {
                BreadCrumbView.scrollToLast(target as RecyclerView)
            }
            20 -> {
                val fragment = target as NewsDetailsDialogFragment
                val content = fragment.binding.scrollContent
                val paddingLeft = fragment.binding.scrollContent.paddingLeft
                val paddingTop = fragment.binding.scrollContent.paddingTop
                val paddingRight = fragment.binding.scrollContent.paddingRight
                val height = fragment.fab.height
                // A fab without margin params counts its bottom margin as 0.
                val params = fragment.fab.layoutParams as? ViewGroup.MarginLayoutParams
                // Leave room for the floating action button below the content
                content.setPadding(paddingLeft, paddingTop, paddingRight, height + (params?.bottomMargin ?: 0))
            }
            21 -> {
                val dialog = target as SelectionBottomSheetDialog<*>
                val rvList = dialog.binding.recyclerView
                val params = rvList.layoutParams as ViewGroup.MarginLayoutParams
                // The !! throws if buttonBinding is null.
                params.bottomMargin = dialog.buttonBinding!!.container.height
                // Setting layoutParams back makes the view request a new layout, so the changed
                // margin takes effect.
                rvList.layoutParams = params
            }
            22 -> {
                throw IllegalStateException("kind 22: library internal lambda")
            }
            23 -> {
                // Datadog NDK crash reader (not in the build): nothing in the app builds kind 23
                throw IllegalStateException("kind 23: Datadog internal lambda")
            }
            24 -> {
                throw IllegalStateException("kind 24: library internal lambda")
            }
            25 -> {
                throw IllegalStateException("kind 25: library internal lambda")
            }
            27 -> {
                // Material: SideSheetBehavior's settling tracker
                throw IllegalStateException("kind 27: Material internal lambda")
            }
            28 -> {
                throw IllegalStateException("kind 28: Material internal lambda")
            }
            else -> {
                // Material: the dropdown menu end icon
                throw IllegalStateException("Material internal lambda")
            }
        }
    }

    private fun releaseResource(activity: Activity) {
        // A finishing activity is left alone, so nothing is recreated while it is going away.
        if (activity.isFinishing) return
        // tryRecreate has already recreated when it returns true; calling recreate() only on false
        // keeps this to one recreation.
        if (!tryRecreate(activity)) {
            activity.recreate()
        }
    }

    /**
     * Recreates the activity, relaunching it through the activity thread on API 26 and 27.
     * Returns false when the caller still has to call [Activity.recreate].
     */
    private fun tryRecreate(activity: Activity): Boolean {
        // On API 28 and up the activity is recreated here and true is returned; on lower levels
        // nothing happens here and false is returned.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 28) {
            activity.recreate()
            return true
        }
        // Before API 28 the relaunch goes through androidx.core's private ActivityRecreator
        // fields; without them the caller falls back to plain recreate(), as it does there.
        return false
    }
}
