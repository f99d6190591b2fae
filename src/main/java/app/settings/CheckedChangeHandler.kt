package app.settings

import android.widget.CompoundButton

import androidx.lifecycle.viewModelScope

import app.chips.ChipGroupListener

import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment
import com.branelor.media.settings.ui.AnnouncementsNotificationsViewModel
import com.branelor.media.settings.ui.MessagesNotificationsFragment
import com.branelor.media.settings.ui.MessagesNotificationsViewModel
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.material.chip.Chip

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * One listener class serves several targets; kind selects the branch, and target must be the
 * matching type or the cast throws ClassCastException.
 */
class CheckedChangeHandler(
    private val kind: Int,
    private val target: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as AnnouncementsNotificationsFragment
                val viewModel =
                    fragment.viewModel.value as AnnouncementsNotificationsViewModel
                // The email channel flag for rooms-announcements is sent on every toggle; each
                // emitted result is handled in the view model's scope, so it is cancelled with the
                // view model.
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
                    fragment.viewModel.value as MessagesNotificationsViewModel
                // Same as the announcements branch but for the rooms-chat service, with results
                // handled by MessageCoroutine.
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
                // Any kind other than 0 or 1 is treated as a chip; the group state is updated
                // first, then the chip's own listener is notified.
                val chip = target as Chip
                chip.H?.let { state ->
                    val listener = state as ChipGroupListener
                    if (isChecked) {
                        // j() runs only when a() or l() reports true, so nothing further happens
                        // when the group state did not change.
                        if ((listener.group as s3_2).a(chip)) {
                            (listener.group as s3_2).j()
                        }
                    } else {
                        val group = listener.group as s3_2
                        if (group.l(chip, group.b)) {
                            (listener.group as s3_2).j()
                        }
                    }
                }
                // The chip's own listener, if set, still receives the event after the group
                // handling.
                chip.G?.onCheckedChanged(button, isChecked)
            }
        }
    }
}
