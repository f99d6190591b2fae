/*
 * Wraps one MediaPlayer at a time to play a URI, and keeps an optional seek bar in step with it.
 * setSource must come first: it replaces the player, prepares it and sizes the bar. play then
 * starts the sound and a single-thread executor that copies the position to the bar every 100 ms.
 * PlayerCompletionListener and stopProgress share progressExecutor and progressTask with play, and
 * they tear the ticking down.
 */
package app.audio2

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import app.prefs.orFalse
import app.prefs.unboxInt
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class AudioPlayer(val context: Context) {
    var mediaPlayer: MediaPlayer? = null
    var progressExecutor: ScheduledExecutorService? = null
    var progressTask: Runnable? = null
    var seekBarBinding: ProgressBinder? = null

    fun isPlaying() = mediaPlayer?.isPlaying.orFalse()

    /**
     * A previous player is released before a new one is built, so each source gets a fresh player
     * with the completion listener attached; setting the data source and preparing both run
     * synchronously.
     */
    fun setSource(uri: Uri) {
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            mediaPlayer = null
        }
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setOnCompletionListener(PlayerCompletionListener(this))
        }

        try {
            mediaPlayer?.setDataSource(context, uri)
        } catch (e: Exception) { }

        try {
            mediaPlayer?.prepare()
        } catch (e: Exception) { }

        // MediaPlayer reports -1 when no duration is known, so any non-positive value becomes null
        // here.
        val durationInt = mediaPlayer?.duration?.takeIf { it > 0 }
        seekBarBinding?.apply {
            seekBar.max = durationInt.unboxInt()
            setProgress(0)
        }
    }

    fun play() {
        // Does nothing when no source has been set or sound is already playing.
        mediaPlayer?.takeIf { !isPlaying() }?.let {
            it.start()
            if (progressExecutor == null) {
                progressExecutor = Executors.newSingleThreadScheduledExecutor()
            }
            if (progressTask == null) {
                // Mirrors the playback position onto the seek bar on every tick
                progressTask = Runnable {
                    mediaPlayer?.let { player -> seekBarBinding?.setProgress(player.currentPosition) }
                }
            }
            progressTask?.let {
                progressExecutor?.scheduleAtFixedRate(it, 0L, 100L, TimeUnit.MILLISECONDS)
            }
        }
    }

    /**
     * Length of the set source, in milliseconds.
     */
    val duration: Int get() = mediaPlayer?.duration ?: 0

    fun seekTo(position: Int) {
        mediaPlayer?.seekTo(position)
    }

    /**
     * Stops playing and goes back to the start.
     */
    fun stopPlay() {
        pause()
        mediaPlayer?.seekTo(0)
        seekBarBinding?.setProgress(0)
    }

    fun pause() {
        mediaPlayer?.takeIf { it.isPlaying }?.let {
            it.pause()
        }
    }

    /**
     * Shuts the progress thread down with its ticks, for the owner's view going away; a later play
     * starts a new one.
     */
    fun stopProgress() {
        progressExecutor?.shutdownNow()
        progressExecutor = null
    }

}
