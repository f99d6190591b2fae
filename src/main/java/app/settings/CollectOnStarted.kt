/*
 * Collects the language shimmer state only while the fragment is started, cancelling on stop and
 * starting a new collector each time it starts again.
 */
package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.media.settings.ui.NotificationsSettingsFragment

class CollectOnStarted(private val fragment: NotificationsSettingsFragment) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectLanguageState(fragment).invoke()
        }
    }
}
