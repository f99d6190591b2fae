package chat

/**
 * A chat thread participant as the chat API reports it; participantType is the API's
 * PARTICIPANT_TYPE_* text and wards the comma-joined names of the participant's wards.
 */
data class Participant(
    val participantId: String = "",
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val avatarUrl: String = "",
    val participantType: String = "",
    val wards: String = "",
    val lastMessageReadAt: Long = 0L
)
