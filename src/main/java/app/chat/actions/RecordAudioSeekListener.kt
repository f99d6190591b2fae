/*
 * Keeps the playback seek bar, its time label and the media player in step. Positions are in
 * milliseconds. A drag runs in order: onStartTrackingTouch flags the view model, onProgressChanged
 * records the user's position and pauses playback, then onStopTrackingTouch seeks there and
 * resumes if the toggle is on.
 */
package app.chat.actions

import android.widget.SeekBar
import com.branelor.chat.ui.RecordAudioMessageFragment

/**
 * SeekBar change listener for [RecordAudioMessageFragment].
 *
 * Reports touch start/stop to the view model, seeks the MediaPlayer on release and resumes it
 * while playback is toggled on, updates the duration label as the user scrubs, and stores the
 * user's [progress] for seek-to-commit.
 */
class RecordAudioSeekListener(
    private val fragment: RecordAudioMessageFragment,
) : SeekBar.OnSeekBarChangeListener {

    /**
     * Holds the last position set by the user, or 0 before the first drag. It is read on release.
     */
    private var progress: Int = 0

    @Suppress("NestedBlockDepth")
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        fun formatLong(name: String): Int? {
            // When progress is 0, the seek bar max is used instead, so the label shows the total
            // length. For example, max 125000 gives 0 hours, 2 minutes and 5 seconds.
            val longValue = progress.takeIf { it > 0 } ?: seekBar?.max
            return when {
                name.equals("HH") -> {
                    longValue?.div(3600000)?.takeIf { it >= 0 }
                }
                name.equals("mm") -> {
                    longValue?.rem(3600000)
                        ?.div(60000)
                        ?.takeIf { it >= 0L }
                }
                name.equals("ss") -> {
                    longValue?.rem(3600000)
                        ?.rem(60000)
                        ?.div(1000)
                        ?.takeIf { it >= 0L }
                }
                else -> null
            }
        }

        // A null seekBar at progress 0 makes every part 0, which gives the label "00:00".
        val hours = formatLong("HH")?.toInt() ?: 0
        val minutes = formatLong("mm")?.toInt() ?: 0
        val seconds = formatLong("ss")?.toInt() ?: 0
        // The hours part appears only when it is above zero, so 3725000 ms shows "1:02:05" and
        // 125000 shows "02:05".
        fragment.binding.statusText.text = (if (hours > 0) "$hours:" else "") +
            (if (minutes < 10) "0$minutes:" else "$minutes:") +
            (if (seconds < 10) "0$seconds" else "$seconds")

        if (fromUser) {
            this.progress = progress
            // Pausing here keeps playback from moving ahead while the thumb is dragged.
            if (fragment.binding.recordToggle.isChecked) fragment.playerAdapter.pause()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        fragment.viewModel.progress.value = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        fragment.viewModel.progress.value = false
        // The seek uses the stored user position, not the bar's current value.
        fragment.playerAdapter.mediaPlayer?.seekTo(progress)
        if (fragment.binding.recordToggle.isChecked) fragment.playerAdapter.play()
    }
}
