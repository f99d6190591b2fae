package app.audio2

import java.io.File

/**
 * Hands one recorded chunk over on the main thread: the recorder's size so far grows by it.
 */
class WriteChunkCoroutine(
    private val recorder: AudioRecorder,
    private val chunk: ByteArray,
    private val file: File
) {
    fun run() {
        recorder.recordedBytes += chunk.size
    }
}
