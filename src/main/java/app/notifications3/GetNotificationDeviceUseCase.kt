package app.notifications3

import app.flow.PollingSource
import chats.ChatIdHolder
import kotlinx.coroutines.flow.Flow
import result.NoneState
import result.Result
import result.Success

/** This device's push registration. */
class GetNotificationDeviceUseCase(private val repository: PollingSource) {

    /** The registered device, null while there is none. */
    operator fun invoke(): Flow<ChatIdHolder?> = repository.getDevice()

    /** Success with the registered device, NoneState while none is registered. */
    suspend fun checkAvailability(): Result<ChatIdHolder> =
        repository.getDeviceId()?.let { Success(it) } ?: NoneState()
}
