package concurrency

import logging.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * What the logging executors do after each task: an error the task ended with (thrown, or kept
 * by its Future) is logged.
 */
object ExecutorLogs {
    @JvmStatic
    fun logAfterExecute(runnable: Runnable?, throwable: Throwable?, logger: Logger) {
        var error = throwable
        if (error == null && runnable is Future<*> && runnable.isDone) {
            try {
                runnable.get()
            } catch (e: CancellationException) {
                error = e
            } catch (e: ExecutionException) {
                error = e.cause
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
        if (error != null) logger.log("Uncaught exception during the task execution: $error")
    }
}
