/*
 * Carries one message as a thread action.
 */
package app.chat.actions

import com.branelor.chat.ui.models.MessageUI

//---------- Action Container Classes ---------- //

data class MessageDetails(val message: MessageUI): MessagesThreadActions() {
    /**
     * Equal only to an object of exactly this class with an equal message; hashCode also uses only
     * the message.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageDetails

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }
}
