/*
 * Wraps a list of Participant objects, and toString prints the list's own rendering.
 */
package app.chat.models

import chat.Participant

data class ParticipantList(val participants: List<Participant>) {

    override fun toString(): String {
        return "ParticipantList(participants=$participants)"
    }
}
