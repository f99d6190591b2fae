package app.entity

/**
 * A message's flag as stored in the message row under the flag_details_ prefix.
 */
data class ChatFlagDetails(
    val flagStatus: String?,
    val messageFlagId: String?,
    val resolvedAt: String?,
    val resolutionType: String?,
    val reporter: ReporterEntity?
)
