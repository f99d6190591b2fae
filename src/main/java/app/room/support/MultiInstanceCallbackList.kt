/*
 * Callback list for a MultiInstanceInvalidationService: when a registered callback's process dies,
 * its cookie, which must be an Int, is removed from the service's D.
 */
package app.room.support

import android.os.IInterface
import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

class MultiInstanceCallbackList(service: MultiInstanceInvalidationService) :
    RemoteCallbackList<IInterface>() {
    @JvmField
    val service: MultiInstanceInvalidationService = service

    override fun onCallbackDied(callback: IInterface, cookie: Any) {
        callback as BaseBinding
        service.D.remove(cookie as Int)
    }
}
