/*
 * Holds the repositories and use cases that sendBehaviorNote reaches through this sender, and
 * builds the text of a behavior note. The lookup and creation of chat threads both come from the
 * same implementation class, typed two ways.
 */
package app.behavior

import app.audio.DispatchersProvider
import app.chat2.ChatThreadUseCaseImpl
import app.chat2.FindChatThreadUseCase
import app.messaging.SendMessageService
import app.rooms.wards.WardsRepository
import app.chat2.ChatThreadUseCaseImpl as m3_2
import java.text.SimpleDateFormat
import java.util.Date

class BehaviorNoteSender(
    val roomsInfoRepository: WardsRepository,
    findChatThreadUseCase: ChatThreadUseCaseImpl,
    val createChatThreadUseCase: m3_2,
    val sendMessageUseCase: SendMessageService,
    val dispatchersProvider: DispatchersProvider
) : BehaviorNoteService {

    /**
     * Exposes the constructor argument only under the FindChatThreadUseCase type, so callers
     * invoke it as a lookup.
     */
    val findChatThreadUseCase: FindChatThreadUseCase = findChatThreadUseCase

    companion object {
        /**
         * Stamps the current date in the default time zone as MM/dd/yy and wraps the note in
         * spaced quotes, e.g. recipient Ana and note kind give: Behavior note for Ana on MM/dd/yy:
         * " kind ".
         */
        fun buildNoteText(behaviorNoteSender: BehaviorNoteSender, recipient: String, note: String): String {
            return "Behavior note for " +
                recipient +
                " on " +
                SimpleDateFormat("MM/dd/yy").format(
                    Date()
                ) +
                ": \" " +
                note +
                " \""
        }
    }

}
