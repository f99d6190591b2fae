/*
 * Receives activity results for StreamsFragment and hides its permission banner
 * (binding.vPermission) once notifications are allowed. The kind given at construction decides how
 * the result is read, so one class can serve two different launchers.
 */
package app.streams

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import com.branelor.rooms.streams.ui.StreamsFragment

class ActivityResultHandler(
    val fragment: StreamsFragment, val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 0 expects a Boolean permission grant; a denial leaves the banner visible.
            0 -> {
                val granted = result as Boolean
                if (granted) {
                    fragment.binding.vPermission.isVisible = false
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                // Other kinds ask the system whether notifications are enabled and hide the banner
                // on that answer, not on the returned result.
                val notificationManager =
                    NotificationManagerCompat.from(fragment.requireContext().applicationContext)
                if (notificationManager.areNotificationsEnabled()) {
                    fragment.binding.vPermission.isVisible = false
                }
            }
        }
    }
}
