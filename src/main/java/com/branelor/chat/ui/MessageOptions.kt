package com.branelor.chat.ui

import com.branelor.chat.ui.models.MessageUI

/**
 * What the reader picked in a message's options sheet.
 */
sealed class MessageOptions {
    data class Translate(val message: MessageUI) : MessageOptions()

    data class FlagMessage(val message: MessageUI) : MessageOptions()

    data class UnFlagMessage(val message: MessageUI) : MessageOptions()

    data class Details(val message: MessageUI) : MessageOptions()

    object None : MessageOptions()
}
