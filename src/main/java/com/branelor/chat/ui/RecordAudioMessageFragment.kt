/*
 * Shows a bottom sheet that records a voice message into a WAV file in the app cache, plays it
 * back and hands the file to the caller. Turning the record toggle on starts an AudioRecorder.
 * Turning it off calls stopAndSaveRecording, which stops the recorder, writes a 44-byte RIFF
 * header over the start of the file and posts the file through the view model. A non-null
 * firstState then re-enables the seek bar, play and send. Each stop drops the recorder, so the
 * next take builds a fresh one.
 */
package com.branelor.chat.ui

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.audio2.AudioPlayer
import app.audio2.AudioRecorder
import app.audio2.ProgressBinder
import app.callbacks.DispatchLambda
import app.ui.binding.AudioRecorderBinding
import app.chat.actions.ThreadStateViewModel
import com.branelor.palmsc.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile

class RecordAudioMessageFragment : BottomSheetDialogFragment() {
    /**
     * Created with NewInstanceFactory and scoped to this fragment, so each sheet gets its own
     * state.
     */
    val viewModel: ThreadStateViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    lateinit var binding: AudioRecorderBinding

    /**
     * Null between a stop and the next start of recording; the record toggle recreates it when it
     * is null.
     */
    var audioRecorderHolder: AudioRecorder? = null
    /**
     * Set in onCreateView to the cache file; playback, send, delete and the header rewrite all
     * read it.
     */
    var audioPath: String = ""
    /**
     * Assigned in onCreateView after the listeners that call it are registered, and released in
     * onDestroyView.
     */
    lateinit var playerAdapter: AudioPlayer

    /**
     * Called from onCancel; it must be assigned before the sheet can be cancelled, or the lateinit
     * access throws.
     */
    lateinit var noFileRecorded: () -> Unit
    /**
     * Receives the cache file when Send is tapped; it must be assigned before then.
     */
    lateinit var audioFileCallback: (File) -> Unit

    // The permission result itself is not handled here
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // When RECORD_AUDIO is not granted, the request is launched whether or not a rationale is
        // due.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
        // The recording goes to a file of the app's cache.
        audioPath = File(requireContext().cacheDir, "audio_message.wav").path
        // A recorder exists from the start, so the first tap on record needs no extra setup.
        audioRecorderHolder = AudioRecorder(audioPath, app.audio.DispatchersProvider())
        binding = DataBindingUtil.inflate(
            inflater, R.layout.record_audio_message_fragment, null,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Dismisses the sheet, then stops any recording so the header is written and the recorder
        // released, and finally removes the file from the cache.
        binding.deleteButton.setOnClickListener {
            dismiss()
            if (audioPath.isEmpty())
                return@setOnClickListener
            stopAndSaveRecording()
            File(audioPath).delete()
        }
        // Back and outside taps do not cancel the sheet; Back is handled by the key listener below
        // instead.
        dialog?.setCancelable(false)
        // Plays only when the toggle turns on and the recorded file exists; any other change
        // pauses, including turning it on before anything was recorded.
        binding.playToggle.setOnCheckedChangeListener { _, isChecked ->
            val audioFile = File(audioPath)
            if (isChecked && audioFile.exists()) {
                playerAdapter.play()
            } else {
                playerAdapter.pause()
            }
        }
        // Play and send stay disabled while recording and come back once the recording is stopped
        // and its header written.
        binding.recordToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.elapsedTimer.start()
                binding.playToggle.isEnabled = false
                binding.sendButton.isEnabled = false
                // stopAndSaveRecording nulls the holder, so a second take needs a new
                // AudioRecorder on the same path.
                if (audioRecorderHolder == null)
                    audioRecorderHolder = AudioRecorder(audioPath, app.audio.DispatchersProvider())
                audioRecorderHolder?.startRecording()
            } else {
                stopAndSaveRecording()
                binding.playToggle.isEnabled = true
                binding.sendButton.isEnabled = true
            }
        }
        // Dragging the thumb pauses playback and releasing it resumes it; only progress changes
        // made by the user seek, so progress set by the player does not seek back into itself.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser)
                    playerAdapter.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                playerAdapter.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                playerAdapter.play()
            }

        })
        // The ProgressBinder ties the seek bar to viewModel.progress; its end callback unchecks
        // the play toggle, which in turn pauses the player.
        playerAdapter = AudioPlayer(requireContext()).apply {
            seekBarBinding = ProgressBinder(
                binding.seekBar,
                viewModel.progress as androidx.lifecycle.MutableLiveData<Boolean>
            ) {
                binding.playToggle.isChecked = false
            }
        }
        // The recorded file becomes the player's source, and its length the status text.
        viewModel.firstState.observe(viewLifecycleOwner, Observer(DispatchLambda(25, this)::invoke))
        // Once a file is present, the seek bar's max is the player duration divided by 1000, so a
        // duration of 12500 gives 12, and the bar, play and send are shown or enabled.
        viewModel.firstState.observe(viewLifecycleOwner, Observer<Any?> {
            if (it != null) {
                with(binding.seekBar) {
                    max = playerAdapter.duration / 1000
                }
                binding.seekBar.isGone = false
                binding.playToggle.isEnabled = true
                binding.sendButton.isEnabled = true
            }
        })
        // Hands the cache file to audioFileCallback, then dismisses.
        binding.sendButton.setOnClickListener {
            audioFileCallback(File(audioPath))
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        // Acts on key-up only, so the key-down of the same press does nothing; dismiss() does not
        // go through onCancel, so noFileRecorded is not called on this path.
        dialog?.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent?.action == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_BACK
            ) {
                dismiss()
                true
            } else {
                false
            }
        }

        return binding.root
    }

    /**
     * Finishes any running recording so the file keeps its header, then releases the player's
     * MediaPlayer and stops its progress updates.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        stopAndSaveRecording()

        playerAdapter.apply {
            mediaPlayer?.release()
            mediaPlayer = null
            stopProgress()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Tells the caller that no file is kept when the dialog is cancelled.
        noFileRecorded()
    }

    /**
     * Stops the timer. If the recorder was initialized, it stops and releases the recorder and
     * rewrites the first 44 bytes of the file as a WAV header sized from the file length. It then
     * posts the file and false to the view model and drops the recorder, so a second call only
     * stops the timer and posts again.
     */
    fun stopAndSaveRecording() {
        binding.elapsedTimer.stop()
        audioRecorderHolder?.apply {
            // audioRecorder is lateinit and may not have been set yet
            val recorderReady = runCatching { audioRecorder.state == AudioRecord.STATE_INITIALIZED }
                .getOrDefault(false)
            if (recorderReady) {
                isRecording = false
                audioRecorder.stop()
                audioRecorder.release()
                val fis = FileInputStream(File(filePath))
                // The first 44 bytes are taken as header space, so the PCM size is the file length
                // minus 44. For example, an 88244-byte file gives 88200 data bytes and a RIFF size
                // of 88236, which is the data plus the remaining 36 header bytes.
                val totalRawSize = fis.channel.size() - 44
                // Worked fields for 16-bit mono at 44100 Hz: format 1 (PCM), 1 channel, byte rate
                // 16*44100*1/8 = 88200, block align 2 and 16 bits per sample. All multi-byte
                // values are written lowest byte first. Any channel value other than
                // CHANNEL_IN_MONO is written as 2 channels, and any encoding other than PCM_8BIT
                // as 16 bits.
                val totalFileSize = totalRawSize + 36
                // Canonical 44-byte WAV (RIFF) header for the raw PCM data
                val header = byteArrayOf(
                    'R'.code.toByte(),
                    'I'.code.toByte(),
                    'F'.code.toByte(),
                    'F'.code.toByte(),
                    (totalFileSize and 0xffL).toByte(),
                    ((totalFileSize shr 8) and 0xffL).toByte(),
                    ((totalFileSize shr 16) and 0xffL).toByte(),
                    ((totalFileSize shr 24) and 0xffL).toByte(),
                    'W'.code.toByte(),
                    'A'.code.toByte(),
                    'V'.code.toByte(),
                    'E'.code.toByte(),
                    'f'.code.toByte(),
                    'm'.code.toByte(),
                    't'.code.toByte(),
                    ' '.code.toByte(),
                    16,
                    0,
                    0,
                    0,
                    1,
                    0,
                    (if (config.channelCount == AudioFormat.CHANNEL_IN_MONO) 1 else
                        2).toByte(),
                    0,
                    (config.sampleRate and 0xff).toByte(),
                    ((config.sampleRate shr 8) and 0xff).toByte(),
                    ((config.sampleRate shr 16) and 0xff).toByte(),
                    ((config.sampleRate shr 24) and 0xff).toByte(),
                    (((if (config.encoding == AudioFormat.ENCODING_PCM_8BIT) 8 else 16) *
                            config.sampleRate * (if (config.channelCount ==
                        AudioFormat.CHANNEL_IN_MONO) 1 else 2)) / 8 and 0xff).toByte(),
                    ((((if (config.encoding == AudioFormat.ENCODING_PCM_8BIT) 8 else 16) *
                            config.sampleRate * (if (config.channelCount ==
                        AudioFormat.CHANNEL_IN_MONO) 1 else 2)) / 8 shr 8) and 0xff).toByte(),
                    ((((if (config.encoding == AudioFormat.ENCODING_PCM_8BIT) 8 else 16) *
                            config.sampleRate * (if (config.channelCount ==
                        AudioFormat.CHANNEL_IN_MONO) 1 else 2)) / 8 shr 16) and 0xff).toByte(),
                    ((((if (config.encoding == AudioFormat.ENCODING_PCM_8BIT) 8 else 16) *
                            config.sampleRate * (if (config.channelCount ==
                        AudioFormat.CHANNEL_IN_MONO) 1 else 2)) / 8 shr 24) and 0xff).toByte(),
                    ((if (config.encoding == AudioFormat.ENCODING_PCM_8BIT) 8 else 16) / 8 *
                            (if (config.channelCount == AudioFormat.CHANNEL_IN_MONO) 1 else
                                2)).toByte(),
                    0,
                    (if (config.encoding == AudioFormat.ENCODING_PCM_8BIT) 8 else
                        16).toByte(),
                    0,
                    'd'.code.toByte(),
                    'a'.code.toByte(),
                    't'.code.toByte(),
                    'a'.code.toByte(),
                    (totalRawSize and 0xffL).toByte(),
                    ((totalRawSize shr 8) and 0xffL).toByte(),
                    ((totalRawSize shr 16) and 0xffL).toByte(),
                    ((totalRawSize shr 24) and 0xffL).toByte()
                )
                // Overwrites only the header region in place; the PCM data after byte 44 is left
                // as recorded.
                RandomAccessFile(File(filePath), "rw").apply {
                    seek(0)
                    write(header)
                    close()
                }
            }
        }
        // Posted even when no recording was stopped, such as on a delete or teardown before any
        // take.
        viewModel.mutableFirst.value = File(audioPath)
        viewModel.mutableSecond.value = false
        // Forces the record toggle to build a new recorder for the next take.
        audioRecorderHolder = null
    }

}
