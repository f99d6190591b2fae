package app.audio

/**
 * Which side a message's attachments sit on: START for received messages, END for the user's own.
 */
enum class AttachmentGravity {
    START,
    END
}
