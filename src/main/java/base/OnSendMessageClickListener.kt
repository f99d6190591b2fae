package base

/**
 * Told when the question card sends its text.
 */
fun interface OnSendMessageClickListener {
    fun onSendMessageClick(message: String)
}
