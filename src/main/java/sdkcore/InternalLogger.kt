package sdkcore

// The RUM SDK's own logging pieces that its lambdas merged into app.dining.ui.DispatchLambda read.

/** How serious a message of the SDK's own logger is. */
enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

/** Who a message of the SDK's own logger is meant for. */
enum class LogTarget { USER, MAINTAINER, TELEMETRY }

/** The SDK's own logger: the message is built only when it is written. */
interface InternalLogger {
    fun log(level: LogLevel, targets: List<LogTarget>, message: () -> String, throwable: Throwable?)
}

/** An SDK instance, known by its name. */
interface NotificationEvent {
    fun getName(): String
}
