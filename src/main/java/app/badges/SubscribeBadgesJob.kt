/*
 * Coroutine body that runs the repository's badge subscription in the given scope, suspending
 * until its update channel closes.
 */
package app.badges

import kotlinx.coroutines.CoroutineScope

internal class SubscribeBadgesJob(
    private val repository: BadgeManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (repository.badgeRepository as BadgeRepositoryImpl).subscribe(scope)
    }
}
