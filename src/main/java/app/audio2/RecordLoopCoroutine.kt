/*
 * Runs an AudioRecorder's record-to-file loop, suspending until recording stops.
 */
package app.audio2

class RecordLoopCoroutine(val recorder: AudioRecorder) {
    suspend fun run() {
        recorder.recordToFile()
    }
}
