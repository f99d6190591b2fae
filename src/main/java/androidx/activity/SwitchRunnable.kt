package androidx.activity

import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.e1_2
import androidx.fragment.app.f0_2
import androidx.lifecycle.b0_2
import androidx.lifecycle.d1_2
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.work.CoroutineWorker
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
import com.google.android.material.sidesheet.SideSheetBehavior
import d.n0_2
import app.databinding.MainActivityBinding as ActivityMainBinding
import mt.s0_2
import q1.w1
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
                val executor = target as k_2
                val runnable = executor.D
                if (runnable != null) {
                    runnable.run()
                    // Cleared after running so a second post of this task does nothing.
                    executor.D = null
                }
            }
            2 -> {
                n_2.c(target as n_2)
            }
            5 -> {
                releaseResource(target as Activity)
            }
            6 -> {
                (target as ArrayList<View>).forEach { it.visibility = View.INVISIBLE }
            }
            7 -> {
                val fragment = target as androidx.fragment.app.a0_2
                fragment.r0.H.b(fragment.F)
                fragment.F = null
            }
            8 -> {
                val processOwner = target as d1_2
                val registry = processOwner.D
                // The flag is set before ON_PAUSE because dispatching that event may reset it;
                // ON_STOP follows only if it is still set afterwards.
                processOwner.C = true
                registry.e(b0_2.ON_PAUSE)
                if (processOwner.C) {
                    registry.e(b0_2.ON_STOP)
                }
            }
            9 -> {
                (target as w1).l(true)
            }
            10 -> {
                val closer = target as t1.v_2
                // The flag change, the d() call and the close happen under lock m so other users
                // of the same lock see them as one step.
                synchronized(closer.m) {
                    closer.g = false
                    closer.i.d()
                    closer.h?.close()
                }
            }
            11 -> {
                val worker = target as CoroutineWorker
                // Only acts when H.C is a b3.a_2; otherwise G is left untouched.
                if (worker.H.C is b3.a_2) {
                    worker.G.i(null)
                }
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
                (target as ng.d_2).u()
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
                (target as ai.b_2).n(xh.n_2())
            }
            25 -> {
                val source = target as lk.k_2
                (source.d as mk.k_2).S(f0_2(21, source))
            }
            27 -> {
                val tracker = target as xk.j_2
                tracker.c = false
                // If the drag helper reports true from h(), tracker.a is called with the pending
                // state; otherwise the state is applied only when the behavior state is 2.
                val dragHelper = (tracker.b as SideSheetBehavior<*>).i
                if (dragHelper != null && dragHelper.h()) {
                    tracker.a(tracker.d)
                } else {
                    val behavior = tracker.b as SideSheetBehavior<*>
                    if (behavior.h == 2) {
                        behavior.s(tracker.d)
                    }
                }
            }
            28 -> {
                (target as ym.c_2).t(true)
            }
            else -> {
                val delegate = target as ym.i_2
                // The popup state is read once so the value passed to t() and the one stored in m
                // always agree.
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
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
