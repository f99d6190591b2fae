package app.pririlor.callbacks

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.channels.ProducerScope
import pushtoken.Success

/**
 * Ends the fetch of mode 0 (FCM token) or 1 (installation id) when its task fails or is cancelled:
 * the channel closes, with the failure as cause.
 */
class TaskFailureListener(val channel: ProducerScope<Success>, val mode: Int) :
    OnFailureListener, OnCanceledListener {
    override fun onFailure(exception: Exception) {
        channel.close(exception)
    }

    override fun onCanceled() {
        channel.close()
    }
}
