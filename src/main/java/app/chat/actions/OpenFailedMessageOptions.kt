package app.chat.actions

import com.branelor.chat.ui.models.MessageUI
import com.bumptech.glide.c_2

/**
 * Action carrying the failed message whose options should be shown.
 */
data class OpenFailedMessageOptions(val message: MessageUI) : c_2()
