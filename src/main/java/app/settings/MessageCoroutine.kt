package app.settings

import app.prefs.Resource
import com.branelor.media.settings.ui.MessagesNotificationsViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Handles one result of a rooms chat e-mail update through MessagesPreferenceCollector: a success
 * stores the returned preference.
 */
suspend fun MessageCoroutine(result: Resource<*>, model: MessagesNotificationsViewModel) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        MessagesPreferenceCollector(model, continuation).invoke(result, continuation)
    }
}
