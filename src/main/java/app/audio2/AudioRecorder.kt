/*
 * Records from the microphone into a file on a background coroutine. startRecording opens an
 * AudioRecord with settings from AudioConfig and sets isRecording. recordToFile then loops on the
 * io dispatcher, reading buffer-sized chunks and appending them to the file until isRecording is
 * set false, and then it closes the stream.
 */
package app.audio2

import android.annotation.SuppressLint
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.audio.DispatchersProvider
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioRecorder(val filePath: String, val dispatcher: DispatchersProvider) {

    /**
     * Read by the loop in recordToFile before each chunk, so setting it false ends the loop after
     * the current read.
     */
    var isRecording = false
    lateinit var audioRecorder: AudioRecord
    val config = AudioConfig()

    /**
     * Bytes of sound recorded since recording started.
     */
    var recordedBytes = 0L

    /**
     * Starts the microphone and writes what it hears to the file until recording is stopped.
     */
    @SuppressLint("MissingPermission")
    fun startRecording() {
        val bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat)
        audioRecorder = AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, config.channelConfig, config.audioFormat, bufferSize)
        audioRecorder.startRecording()
        isRecording = true
        CoroutineScope(dispatcher.io).launch { RecordLoopCoroutine(this@AudioRecorder).run() }
    }

    suspend fun recordToFile() {
        val bufferSize = AudioRecord.getMinBufferSize(
            config.sampleRate,
            config.channelConfig,
            config.audioFormat
        )
        val audioBuffer = ByteArray(bufferSize)

        val file = File(filePath)
        val outputStream = FileOutputStream(file)

        while (isRecording) {
            val bytesRead = audioRecorder.read(audioBuffer, 0, bufferSize)
            if (bytesRead != AudioRecord.ERROR_INVALID_OPERATION) {
                outputStream.write(audioBuffer)
                // Each written chunk is also handed to WriteChunkCoroutine on the main thread, and
                // the loop waits for that to finish before reading again.
                withContext(Dispatchers.Main) {
                    WriteChunkCoroutine(this@AudioRecorder, audioBuffer, file).run()
                }
            }
        }

        outputStream.close()
    }

}
