/*
 * Handles a checked change according to kind. Kind 0 sends the announcements email setting to the
 * repository and kind 1 sends the chat email setting; each resulting flow is collected in the view
 * model's scope. Any other kind only casts the target to a Chip.
 */
package app.settings

import android.widget.CompoundButton

import androidx.lifecycle.viewModelScope

import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment
import com.branelor.media.settings.ui.AnnouncementsNotificationsViewModel
import com.branelor.media.settings.ui.MessagesNotificationsFragment
import com.branelor.media.settings.ui.MessagesNotificationsViewModel
import com.google.android.material.chip.Chip

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CheckedChangeHandler(
    private val kind: Int,
    private val target: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // The target must be the fragment that matches kind, or the cast throws
                // ClassCastException; the same holds for the view model cast below.
                val fragment = target as AnnouncementsNotificationsFragment
                val viewModel =
                    fragment.viewModel as AnnouncementsNotificationsViewModel
                // launchIn starts collecting at once and binds the collection to viewModelScope,
                // so it is cancelled when the view model is cleared. Each emitted Resource is
                // passed to NotificationPreferenceCoroutine.
                viewModel.authRepository
                    .setChannelEnabled(
                        "rooms-announcements",
                        "email",
                        isChecked
                    )
                    .onEach { NotificationPreferenceCoroutine(it, viewModel) }
                    .launchIn(viewModel.viewModelScope)
            }

            1 -> {
                val fragment = target as MessagesNotificationsFragment
                val viewModel =
                    fragment.viewModel as MessagesNotificationsViewModel
                // This is the kind 0 path for the rooms-chat service, with MessageCoroutine
                // receiving each emission.
                viewModel.authRepository
                    .setChannelEnabled(
                        "rooms-chat",
                        "email",
                        isChecked
                    )
                    .onEach { MessageCoroutine(it, viewModel) }
                    .launchIn(viewModel.viewModelScope)
            }

            else -> {
                // Any kind other than 0 or 1 is a chip: Material's Chip updates its group and its
                // own listener itself.
                target as Chip
            }
        }
    }
}
