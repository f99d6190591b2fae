/*
 * Connects a SeekBar to audio playback for an attachment. Drag events record the target position
 * and pause the player. Touch start and end toggle the view model's playback-progress flag, and
 * releasing the thumb seeks the MediaPlayer and resumes play. The playButton's checked state
 * decides both the pause and the resume, and the position travels from onProgressChanged to
 * onStopTrackingTouch through the shared progress field.
 */
package app.audio;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import app.audio2.AudioPlayer;

public final class ProgressListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Last position reported with fromUser true; it stays 0 until the first drag and is what
     * onStopTrackingTouch seeks to.
     */
    public int progress;

    public final MessageAttachmentsAdapter owner;
    public final AudioAttachmentViewHolder binding;

    public ProgressListener(MessageAttachmentsAdapter messageAttachmentsAdapter, AudioAttachmentViewHolder audioAttachmentViewBinder) {
        owner = messageAttachmentsAdapter;
        binding = audioAttachmentViewBinder;
    }

    // While the user drags, remember the position and pause playback if the switch is on
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AudioPlayer mediaPlayer;
        if (fromUser) {
            this.progress = progress;
            if (binding.getBinding().playButton.isChecked()) {
                mediaPlayer = owner.getPlayerAdapter();
            } else {
                mediaPlayer = null;
            }
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * Raises the flag for the whole touch; onStopTrackingTouch lowers it again before seeking.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        owner.getViewModel().getPlaybackProgress().setValue(true);
    }

    // Seek to the chosen position and resume playback if the switch is on
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.getViewModel().getPlaybackProgress().setValue(false);
        AudioPlayer audioPlayer = owner.getPlayerAdapter();
        MediaPlayer mediaPlayer = audioPlayer.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(progress);
        }
        AudioPlayer mediaPlayer2 = null;
        if (binding.getBinding().playButton.isChecked()) {
            mediaPlayer2 = audioPlayer;
        }
        if (mediaPlayer2 != null) {
            mediaPlayer2.play();
        }
    }
}
