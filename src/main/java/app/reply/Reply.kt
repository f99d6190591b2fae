package app.reply

/**
 * A reply to a request, known by the id of the request it answers (null when it has none).
 */
interface Reply {
    val id: String?
}
