/*
 * When playback finishes, stops the owner's progress ticks and clears its task so the next play
 * builds a new one, resets the bar and calls onCompleted.
 */
package app.audio2

import android.media.MediaPlayer

class PlayerCompletionListener(val owner: AudioPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        owner.progressExecutor?.let {
            it.shutdownNow()
            owner.progressExecutor = null
            owner.progressTask = null
            owner.seekBarBinding?.setProgress(0)
        }
        owner.seekBarBinding?.onCompleted?.invoke()
    }
}
