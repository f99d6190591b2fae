/*
 * Reply carrying a payload map; its id is the possibly null requestId.
 */
package app.reply

data class PayloadReply(val requestId: String?, val payload: Map<*, *>) : Reply {
    override val id: String?
        get() = requestId
}
