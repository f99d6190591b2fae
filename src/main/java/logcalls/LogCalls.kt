package logcalls

import sdkcore.InternalLogger
import sdkcore.LogLevel
import sdkcore.LogTarget

/**
 * The RUM SDK's logging calls with their default-argument mask (the last parameter) as its
 * lambdas merged into app.dining.ui.DispatchLambda make them; both hand the message on to the logger.
 */
object LogCalls {
    fun log(logger: InternalLogger, level: LogLevel, target: LogTarget, message: () -> String, throwable: Throwable?, onlyOnce: Boolean, mask: Int) {
        logger.log(level, listOf(target), message, throwable)
    }

    fun logToTargets(logger: InternalLogger, level: LogLevel, targets: List<LogTarget>, message: () -> String, throwable: Throwable?, mask: Int) {
        logger.log(level, targets, message, throwable)
    }
}
