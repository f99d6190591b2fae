package firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import result.NoneState
import result.Result
import result.Success

/** This installation's push token and installation id, each Success or NoneState once known. */
class FirebaseProvider {

    fun getFcmToken(): Flow<Result<String>> = resultOf { FirebaseMessaging.getInstance().token }

    fun getInstallationId(): Flow<Result<String>> = resultOf { FirebaseInstallations.getInstance().id }

    private fun resultOf(task: () -> Task<String>): Flow<Result<String>> = callbackFlow {
        val pending = task()
        pending.addOnSuccessListener { trySend(Success(it)) }
        pending.addOnFailureListener { trySend(NoneState()) }
        pending.addOnCanceledListener { trySend(NoneState()) }
        awaitClose()
    }
}
