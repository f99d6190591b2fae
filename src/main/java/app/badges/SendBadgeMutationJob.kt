/*
 * Coroutine body that sends the badge reset mutation for one class and badge type. It logs any
 * exception rather than letting it propagate to the launching scope.
 */
package app.badges

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class SendBadgeMutationJob(
    private val repository: BadgeManager,
    private val classId: String,
    private val badgeType: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (repository.badgeRepository as BadgeRepositoryImpl).sendBadgeMutation(
                classId,
                badgeType
            )
        } catch (e: Exception) {
            Timber.d(e, "Error Occurred")
        }
    }
}
