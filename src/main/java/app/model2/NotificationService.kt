/*
 * Pairs a service name with a channel name and an enabled flag.
 */
package app.model2

data class NotificationService(
    val service: String,
    val channel: String,
    val enabled: Boolean
)
