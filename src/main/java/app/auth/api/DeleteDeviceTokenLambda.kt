package app.auth.api

import retrofit2.Response

/**
 * Device-token deletion.
 * Fires `DELETE api/v1/users/{user_id}/device_tokens/{token_id}` for the
 * current user and device token.
 */
class DeleteDeviceTokenLambda(private val repository: AuthRepository) {
    /**
     * Not wrapped in the response helper, so network exceptions propagate to the caller.
     */
    suspend operator fun invoke(): Response<Any> =
        repository.api.deleteDeviceToken(
            repository.userId,
            repository.deviceToken(),
        )
}
