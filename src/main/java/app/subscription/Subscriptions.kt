/*
 * Groups the media and rooms subscriptions with a list of any others.
 */
package app.subscription

data class Subscriptions(
    val mediaSubscription: Subscription,
    val roomsSubscription: Subscription,
    val otherSubscriptions: List<Subscription>
)
