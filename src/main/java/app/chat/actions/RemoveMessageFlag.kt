package app.chat.actions

import com.branelor.chat.ui.models.MessageUI
import com.bumptech.glide.c_2

/**
 * Action carrying the message whose flag is to be cleared.
 */
data class RemoveMessageFlag(val message: MessageUI) : c_2()
