package app.chat.actions

import com.bumptech.glide.c_2

/**
 * Carries the message text to send as a c_2 action.
 */
internal data class SendMessage(val message: String) : c_2()
