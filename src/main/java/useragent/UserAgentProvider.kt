package useragent

/** What the RUM SDK builds its user agent from when the system gives none (app.dining.ui.DispatchLambda kind 18). */
interface UserAgentProvider {
    val systemInfo: SystemInfo
    val sdkVersion: String

    interface SystemInfo {
        fun osVersion(): String
        fun deviceModel(): String
        fun buildId(): String
    }
}
