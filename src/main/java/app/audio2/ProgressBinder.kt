/*
 * Holds a seek bar and moves it to playback positions, skipping updates while userSeeking is true
 * so a drag is not overwritten; on API 24 and up the move is animated.
 */
package app.audio2

import android.os.Build
import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.orFalse

class ProgressBinder(
    val seekBar: SeekBar,
    userSeeking: MutableLiveData<Boolean>,
    val onCompleted: () -> Unit
) {
    val userSeeking: LiveData<Boolean> = userSeeking

    fun setProgress(progress: Int) {
        if (!userSeeking.value.orFalse()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                seekBar.setProgress(progress, true)
            } else {
                seekBar.progress = progress
            }
        }
    }
}
