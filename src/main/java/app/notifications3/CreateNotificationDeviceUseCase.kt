/*
 * Registers the device for push by reading the FCM token and the Firebase installation id, then
 * sending both with the sku through the polling source.
 */
package app.notifications3

import firebase.FirebaseProvider
import kotlinx.coroutines.flow.first
import app.flow.PollingSource
import result.get
import result.isSuccess
import result.NoneState
import result.Result
import result.Success

class CreateNotificationDeviceUseCase(private val sku: String,
                        private val repository: PollingSource,
                        private val firebaseProvider: FirebaseProvider) {

    suspend fun registerDevice(): Result<*> {
        // Only the first emission of each Firebase flow is used. A token or id that is not a
        // Success returns NoneState before anything is sent.
        val fcmToken = firebaseProvider.getFcmToken().first()
        if (fcmToken is Success) {
            val installationId = firebaseProvider.getInstallationId().first()
            if (installationId is Success) {

                val tokenString = fcmToken.result as String
                val idString = installationId.result

                // The second argument joins the sku and the installation id, so sku "abc" with id
                // "42" gives "abc42".
                val registerDeviceResponse = repository.sendPurchase(
                    tokenString,
                    "$sku$idString",
                    sku)

                return if ((registerDeviceResponse as Result<*>).isSuccess()) {
                    Success(registerDeviceResponse.get())
                } else {
                    NoneState()
                }
            } else {
                return NoneState()
            }
        } else {
            return NoneState()
        }
    }
}
