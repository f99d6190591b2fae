/*
 * Holds one notification's message and its date as text.
 */
package app.notifications2

data class Notification(
    @JvmField val message: String,
    val date: String
)
