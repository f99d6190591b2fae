/*
 * Watches activity lifecycle callbacks to tell when the app enters and leaves the foreground. It
 * uses atomic counters and one-shot flags so that each transition acts once. When the first
 * activity starts, it runs the background upload task on the work scheduler's executor. When the
 * last activity stops while the network is disconnected, it schedules deferred work through the
 * adapter. Both paths need a live application context and an existing scheduler instance, both
 * read from the shared ConnectivityContext.
 */
package connectivity

import adapters.AssessmentBindingAdapter
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import coroutines.DispatcherUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import logging.LogLevel
import logging.LogTarget
import logmessages.LogMessages
import network.Connectivity
import work.WorkScheduler
import worktasks.WorkRunnable

internal class ForegroundTracker(private val callback: ConnectivityContext) : Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities currently resumed; onActivityResumed increments it and onActivityPaused
     * decrements it.
     */
    private val resumedCount = AtomicInteger(0)
    /**
     * Starts true, and getAndSet lets only the call that flips it act, so racing callbacks cannot
     * both see the transition; onActivityStopped also reads it.
     */
    private val wasInBackgroundOnResume = AtomicBoolean(true)
    /**
     * Number of started activities; going from 0 to 1 marks entering the foreground, and going
     * from 1 to 0 marks leaving it.
     */
    private val startedCount = AtomicInteger(0)
    /**
     * True until the first start, and set back to true by onActivityStopped; it gates the upload
     * so that it runs once per foreground entry.
     */
    private val wasInBackgroundOnStart = AtomicBoolean(true)

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {}

    override fun onActivityPaused(p0: Activity) {
        if (resumedCount.decrementAndGet() == 0 && !wasInBackgroundOnResume.getAndSet(true)) {
            // the callback has no work to do when the last activity is paused
        }
    }

    override fun onActivityResumed(p0: Activity) {
        if (resumedCount.incrementAndGet() == 1 && wasInBackgroundOnResume.getAndSet(false)) {
            // the callback has no work to do when the first activity is resumed
        }
    }

    override fun onActivityStarted(p0: Activity) {
        // Example: activities A then B start; A's start gives a count of 1 and flips the flag, so
        // only A triggers the upload, while B's start gives 2 and skips it.
        if (startedCount.incrementAndGet() == 1 && wasInBackgroundOnStart.getAndSet(false)) {
            val context: Context? = callback.getAppContext()
            // If the context has been collected or no scheduler instance exists, the upload is
            // skipped without logging.
            if (context != null && WorkScheduler.getInstance() != null) {
                val internalLogger = callback.internalLogger
                try {
                    // hands the background upload work over to the scheduler's task executor
                    val workScheduler = WorkScheduler.getInstance(context)
                    workScheduler.taskExecutor.execute(WorkRunnable(workScheduler, "DatadogBackgroundUpload", 1))
                } catch (e: IllegalStateException) {
                    DispatcherUtils.log(
                        internalLogger,
                        LogLevel.ERROR,
                        listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                        LogMessages.WORK_SCHEDULER_ERROR,
                        e,
                        16
                    )
                }
            }
        }
    }

    override fun onActivityDestroyed(p0: Activity) {}

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}

    override fun onActivityStopped(p0: Activity) {
        // Runs only when the last started activity stops and the resume flag is already true,
        // which onActivityPaused sets when the resumed count drops to zero.
        if (startedCount.decrementAndGet() == 0 && wasInBackgroundOnResume.get()) {
            // without a network connection the deferred work is scheduled instead
            if (callback.networkInfoProvider.getNetworkInfo().connectivity == Connectivity.NETWORK_NOT_CONNECTED) {
                val context: Context? = callback.getAppContext()
                if (context != null && WorkScheduler.getInstance() != null) {
                    AssessmentBindingAdapter.schedule(context, callback.internalLogger)
                }
            }
            // Re-arms the start flag so that the next first start uploads again; when this branch
            // is skipped, the flag keeps its value.
            wasInBackgroundOnStart.set(true)
        }
    }
}
