/*
 * Value pairing an enabled flag with a map of loosely typed settings.
 */
package app.subscription

data class Subscription(
    val isEnabled: Boolean,
    val settings: Map<String, Any?>
)
