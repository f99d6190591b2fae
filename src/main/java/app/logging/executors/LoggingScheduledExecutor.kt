/*
 * Single-thread scheduled executor that hands each finished task and any thrown error to
 * ExecutorLogs.logAfterExecute with its logger.
 */
package app.logging.executors

import concurrency.ExecutorLogs
import logging.Logger
import java.util.concurrent.ScheduledThreadPoolExecutor

class LoggingScheduledExecutor(
    @JvmField val logger: Logger
) : ScheduledThreadPoolExecutor(1) {

    public override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)
        ExecutorLogs.logAfterExecute(runnable, throwable, logger)
    }
}
