/*
 * Click listener for RecordAudioMessageFragment whose key picks the action: 0 reports no file and
 * dismisses, 1 stops playback and resets the timer and recording state without dismissing, and any
 * other key hands over the recorded file, or reports none, before dismissing.
 */
package app.chat.actions

import android.os.SystemClock
import android.view.View
import com.branelor.chat.ui.RecordAudioMessageFragment

internal class RecordAudioClickListener(
    private val fragment: RecordAudioMessageFragment,
    private val clickKey: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickKey) {
            0 -> {
                fragment.noFileRecorded.invoke()
                fragment.dismiss()
            }
            1 -> {
                fragment.playerAdapter.stopPlay()
                // Rebasing the timer to the current elapsed-realtime clock makes its elapsed count
                // start from zero.
                fragment.binding.elapsedTimer.base = SystemClock.elapsedRealtime()
                fragment.binding.elapsedTimer.stop()
                fragment.viewModel.setRecordingState(null)
            }
            else -> {
                val audioFile = fragment.viewModel.getRecordedFile().value as java.io.File?
                if (audioFile != null) {
                    fragment.audioFileCallback.invoke(audioFile)
                } else {
                    fragment.noFileRecorded.invoke()
                }
                fragment.dismiss()
            }
        }
    }
}
