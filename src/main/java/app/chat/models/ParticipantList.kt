package app.chat.models

data class ParticipantList(val participants: List<String>) {

    override fun toString(): String {
        return "ParticipantList(participants=$participants)"
    }
}
