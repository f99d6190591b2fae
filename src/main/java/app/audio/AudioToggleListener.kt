/*
 * Turns a play/pause toggle change into one audio action on the adapter's shared player. It
 * records in adapter.currentPlayback which attachment and toggle now own playback, so a later
 * toggle on another row can detect the switch.
 */
package app.audio

import android.net.Uri
import android.widget.CompoundButton
import android.widget.ToggleButton
import app.audio2.ProgressBinder
import app.chat.actions.AudioAction
import attachment.AttachmentUI
import com.branelor.palmsc.R

class AudioToggleListener(
    private val attachment: AttachmentUI,
    private val adapter: MessageAttachmentsAdapter,
    private val holder: AudioAttachmentViewHolder
) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // This is true when this attachment is not the one last started, for example when another
        // row's attachment was playing.
        val shouldReset = attachment.id != adapter.currentPlayback.attachment?.id
        if (shouldReset) {
            // stop playback started from a different attachment
            (adapter.currentPlayback.toggle as ToggleButton?)?.isChecked = false
        }
        // Decision table: checked and playing gives PLAY for a new attachment and PAUSE for the
        // same one. Checked and idle gives PLAY, unchecked and playing gives PAUSE, and unchecked
        // and idle does nothing. These checks read isPlaying after the reset above.
        val isAudioPlaying = isChecked && adapter.playerAdapter.isPlaying()
        val playingOnDifferentInstance = isChecked && !adapter.playerAdapter.isPlaying()
        val pausingOnSameInstance = !isChecked && adapter.playerAdapter.isPlaying()
        val action = when {
            isAudioPlaying -> {
                if (shouldReset) AudioAction.PLAY_AUDIO else AudioAction.PAUSE_AUDIO
            }
            playingOnDifferentInstance -> AudioAction.PLAY_AUDIO
            pausingOnSameInstance -> AudioAction.PAUSE_AUDIO
            else -> AudioAction.INITIAL_AUDIO
        }
        when (action) {
            AudioAction.PAUSE_AUDIO -> {
                adapter.playerAdapter.pause()
            }
            AudioAction.INITIAL_AUDIO -> Unit
            AudioAction.PLAY_AUDIO -> {
                with(holder) {
                    val binding = binding
                    val root = itemView
                    // The binder drives this row's seek bar from the view model's playback
                    // progress and unchecks this row's play button through the callback it is
                    // given.
                    val progressBarBinder = ProgressBinder(
                        binding.seekBar,
                        adapter.viewModel.playbackProgress,
                        { binding.playButton.isChecked = false }
                    )
                    // The binder and source are set before play(), so the player starts on this
                    // attachment with this row's seek bar.
                    adapter.playerAdapter.seekBarBinding = progressBarBinder
                    adapter.playerAdapter.setSource(Uri.parse(attachment.url))
                    // These are stored so that the next toggle on another row can uncheck this
                    // button and compare attachment ids.
                    adapter.currentPlayback.toggle = root.findViewById<ToggleButton>(R.id.audio_play_button)
                    adapter.currentPlayback.attachment = attachment
                    adapter.playerAdapter.play()
                }
            }
        }
    }


}
