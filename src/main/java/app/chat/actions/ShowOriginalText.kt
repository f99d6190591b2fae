package app.chat.actions

import com.branelor.chat.ui.models.MessageUI
import com.bumptech.glide.c_2

/**
 * Carries the message whose original text should be shown.
 */
internal data class ShowOriginalText(val message: MessageUI) : c_2()
