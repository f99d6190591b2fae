package app.audio2

import android.media.AudioFormat

/**
 * How audio messages are recorded: 16-bit mono PCM at 44.1 kHz, written as a WAV file.
 */
class AudioConfig {
    val sampleRate = 44100
    val channelConfig = AudioFormat.CHANNEL_IN_MONO
    val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    val channelCount = AudioFormat.CHANNEL_IN_MONO
    val encoding = AudioFormat.ENCODING_PCM_16BIT
}
