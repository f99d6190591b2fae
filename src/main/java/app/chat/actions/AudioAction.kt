package app.chat.actions

/**
 * What a tap on an audio attachment's play toggle does.
 */
enum class AudioAction {
    INITIAL_AUDIO,
    PLAY_AUDIO,
    PAUSE_AUDIO
}
