package androidx.activity

import android.app.Activity
import android.os.Build
import android.util.Log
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
import d.n0_2
import app.databinding.MainActivityBinding as ActivityMainBinding
import mt.s0_2
import r2.a0_2

/**
 * One Runnable type serves many posted tasks; resetFlag picks the branch and target must be the
 * type that branch casts to, or run() throws ClassCastException. Flags 3, 4 and 26 have no branch
 * and fall through to the last one.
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
                startWork(target as ConstraintTrackingWorker)
            }
            13 -> {
                val activity = target as MainActivity
                (activity.binding as ActivityMainBinding).rootLayout.alpha = 0.0f
                // The banner starts hidden below its slot: bottom margin plus height, e.g. 16 + 56
                // = 72 px, then slides up to 0 while fading in over 1000 ms.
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
                // Width is read here, after layout, because before it the root width would be 0
                // and the card would not start off screen.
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
                if (mediaPlayer != null) {
                    // Progress is only reported while playing, so a paused player does not send a
                    // stale position.
                    val playingPlayer = if (mediaPlayer.isPlaying) mediaPlayer else null
                    if (playingPlayer != null) {
                        audioPlayer.seekBarBinding?.setProgress(playingPlayer.currentPosition)
                    }
                }
            }
            17 -> {
                throw IllegalStateException("kind 17: library internal lambda")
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
                // Read after layout so fab height is real; e.g. height 56 with margin 16 gives 72
                // px of bottom padding.
                val height = fragment.fab.height
                val params = fragment.fab.layoutParams as? ViewGroup.MarginLayoutParams
                // Leave room for the floating action button below the content
                content.setPadding(paddingLeft, paddingTop, paddingRight, height + (params?.bottomMargin ?: 0))
            }
            21 -> {
                val dialog = target as SelectionBottomSheetDialog<*>
                val rvList = dialog.binding.recyclerView
                val params = rvList.layoutParams as ViewGroup.MarginLayoutParams
                // The list's bottom margin matches the done bar height so its last rows are not
                // hidden behind the bar.
                params.bottomMargin = dialog.buttonBinding!!.container.height
                rvList.layoutParams = params
            }
            22 -> {
                throw IllegalStateException("kind 22: library internal lambda")
            }
            23 -> {
                val dataReader = target as mh.a_2
                val directory = dataReader.K
                val logger = dataReader.H
                // The directory is only scanned when nn.b_2.n accepts it; each known file name
                // fills one field, and an empty file sets that field to null.
                if (nn.b_2.n(directory, logger)) {
                    try {
                        val files = nn.b_2.s(directory, logger)
                        if (files != null) {
                            for (file in files) {
                                // Files without a name are skipped, and names not listed below are
                                // ignored.
                                val name = file.name ?: continue
                                val fileReader = dataReader.J
                                when (name) {
                                    "network_information" -> {
                                        val bytes = fileReader.a(file)
                                        val content = if (bytes.isEmpty()) null else String(bytes, kt.a_2.a)
                                        dataReader.N = if (content != null) dataReader.F.a(content) else null
                                    }
                                    "last_view_event" -> {
                                        val content = dataReader.c(file, dataReader.I)
                                        dataReader.L = if (content != null) dataReader.E.a(content) else null
                                    }
                                    "user_information" -> {
                                        val bytes = fileReader.a(file)
                                        val content = if (bytes.isEmpty()) null else String(bytes, kt.a_2.a)
                                        dataReader.M = if (content != null) dataReader.G.a(content) else null
                                    }
                                    "crash_log" -> {
                                        val content = nn.b_2.w(file, logger)
                                        dataReader.O = if (content != null) dataReader.D.a(content) else null
                                    }
                                }
                            }
                        }
                    } catch (e: SecurityException) {
                        s0_2.O(
                            dataReader.H, ig.b_2.ERROR,
                            yn.g_2.L(ig.c_2.MAINTAINER, ig.c_2.TELEMETRY), dh.d_2.W, e,
                            16
                        )
                    } finally {
                        // dataReader.a() runs in finally, so it is called even after a read error.
                        dataReader.a()
                    }
                }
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
        // A finishing activity is left alone; recreating it would bring back a screen that is
        // closing.
        if (activity.isFinishing) return
        if (!tryRecreate(activity)) {
            activity.recreate()
        }
    }

    /**
     * Recreates the activity, relaunching it through the activity thread on API 26 and 27.
     * Returns false when the caller still has to call [Activity.recreate].
     */
    private fun tryRecreate(activity: Activity): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 28) {
            activity.recreate()
            return true
        }
        val needsRelaunch = sdkInt == 26 || sdkInt == 27
        val relaunchMethod = b0.i_2.f
        // Gives up when API 26/27 lacks the relaunch method, or when neither fallback field
        // resolved; false makes the caller use plain recreate().
        if (needsRelaunch && relaunchMethod == null || b0.i_2.e == null && b0.i_2.d == null) {
            return false
        }
        try {
            val token = b0.i_2.c.get(activity) ?: return false
            val activityThread = b0.i_2.b.get(activity) ?: return false
            val application = activity.application
            val lifecycleCallbacks = b0.h_2(activity)
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            val mainHandler = b0.i_2.g
            // The callbacks are posted to the main handler rather than called inline, so they run
            // after the relaunch or recreate() is queued.
            mainHandler.post(v.s_2(lifecycleCallbacks, token, 1))
            try {
                if (needsRelaunch) {
                    relaunchMethod!!.invoke(
                        activityThread, token, null, null, 0, false, null, null, false, false
                    )
                } else {
                    activity.recreate()
                }
            } finally {
                // Posted in finally so the callbacks are unregistered even when the relaunch
                // throws.
                mainHandler.post(v.s_2(application, lifecycleCallbacks, 2))
            }
            return true
        } catch (ignored: Throwable) {
            return false
        }
    }

    private fun startWork(constraintTrackingWorker: ConstraintTrackingWorker) {
        // A result already set on J is left as it is, so the work is not started twice.
        if (constraintTrackingWorker.J.C is b3.a_2) {
            return
        }
        val delegateClassName: String? =
            constraintTrackingWorker.D.b.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
        val logger = q2.t_2.d()
        // A null or empty class name means there is no delegate, so the work is failed at once
        // instead of retried.
        if (delegateClassName == null || delegateClassName.length == 0) {
            logger.b(d3.a_2.a, "No worker to delegate to.")
            constraintTrackingWorker.J.i(q2.o_2())
            return
        }
        constraintTrackingWorker.K = constraintTrackingWorker.D.e.b(constraintTrackingWorker.C, delegateClassName, constraintTrackingWorker.G)
        if (constraintTrackingWorker.K == null) {
            logger.a(d3.a_2.a, "No worker to delegate to.")
            constraintTrackingWorker.J.i(q2.o_2())
            return
        }
        val workManager = a0_2.d(constraintTrackingWorker.C)
        val workSpecDao = workManager.c.w()
        val uuid = constraintTrackingWorker.D.a.toString()
        val workSpec = workSpecDao.k(uuid)
        if (workSpec == null) {
            constraintTrackingWorker.J.i(q2.o_2())
            return
        }
        val constraintTracker = v2.c_2(workManager.j, constraintTrackingWorker)
        constraintTracker.c(yn.g_2.K(workSpec))
        val uuid2 = constraintTrackingWorker.D.a.toString()
        // Unmet constraints ask for a retry rather than failing, so the work can run later.
        if (!constraintTracker.a(uuid2)) {
            logger.a(d3.a_2.a, "Constraints not met for delegate $delegateClassName. Requesting retry.")
            constraintTrackingWorker.J.i(q2.p_2())
            return
        }
        logger.a(d3.a_2.a, "Constraints met for delegate $delegateClassName")
        try {
            val startWorkFuture = constraintTrackingWorker.K!!.e()
            // The delegate's result is forwarded when its future finishes, on the executor from
            // D.c.
            startWorkFuture.a(n0_2(13, constraintTrackingWorker, startWorkFuture), constraintTrackingWorker.D.c)
        } catch (th: Throwable) {
            val tag = d3.a_2.a
            if (logger.a <= 3) {
                Log.d(tag, "Delegated worker $delegateClassName threw exception in startWork.", th)
            }
            synchronized(constraintTrackingWorker.H) {
                if (constraintTrackingWorker.I) {
                    logger.a(tag, "Constraints were unmet, Retrying.")
                    constraintTrackingWorker.J.i(q2.p_2())
                } else {
                    constraintTrackingWorker.J.i(q2.o_2())
                }
            }
        }
    }
}
