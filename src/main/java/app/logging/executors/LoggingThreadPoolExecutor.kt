/*
 * Thread pool with one core thread and up to maxPoolSize threads that logs each finished task and
 * any error through ExecutorLogs.logAfterExecute. ThreadPoolExecutor adds threads beyond the core
 * one only when workQueue refuses a task, which depends on the deque's capacity.
 */
package app.logging.executors

import concurrency.ExecutorLogs
import logging.Logger
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class LoggingThreadPoolExecutor(
    maxPoolSize: Int,
    keepAliveTime: Long,
    timeUnit: TimeUnit,
    workQueue: LinkedBlockingDeque<Runnable>,
    @JvmField val logger: Logger
) : ThreadPoolExecutor(1, maxPoolSize, keepAliveTime, timeUnit, workQueue) {

    public override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)
        ExecutorLogs.logAfterExecute(runnable, throwable, logger)
    }
}
