/*
 * Names a message thread by id, with a readable toString.
 */
package app.chat.models

data class MessageThread(val id: String, val name: String) {

    override fun toString(): String {
        return "MessageThread(id=$id, name=$name)"
    }
}
