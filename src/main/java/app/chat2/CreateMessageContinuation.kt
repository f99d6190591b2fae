/*
 * Builds an outgoing chat message from the current user's profile and hands it to the upload step.
 * The sender comes from the rooms user state. The message id is generated locally from time,
 * machine, process and a counter, and the creation time is formatted in UTC. The upload
 * continuation runs inside a coroutine scope.
 */
package app.chat2

import app.chat.models.Association
import app.rooms.model.RoomsUser
import chat.Participant
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.domain.models.MessageAttachment
import kotlinx.coroutines.coroutineScope
import messaging.SendMessageUseCase
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CreateMessageContinuation(
    private val dependencies: SendMessageUseCase,
    private val chatId: String,
    private val text: String,
    private val userIds: List<String?>?,
    private val association: Association?,
    private val isNew: Boolean,
    private val attachments: List<MessageAttachment> = emptyList()
) {

    suspend fun create(): ActionResult {
        val users = userIds.orEmpty()
        val text = text
        val chatId = chatId

        // Throws ClassCastException when the state's current value is not a RoomsUser.
        val userProfile = (dependencies.roomsInfoRepository.userInfoState.value as RoomsUser)
        val sender = Participant(
            participantId = userProfile.personId,
            userId = userProfile.userId,
            firstName = userProfile.firstName,
            lastName = userProfile.lastName,
            email = userProfile.email,
            avatarUrl = userProfile.avatarUrl
        )

        // hex id built from timestamp, machine, process and counter, each zero-padded
        val counter = ObjectId.counter.getAndIncrement() and 0xffffff
        // Seconds since the epoch in hex. For example, 1700000000 gives "6553f100", which already
        // fills all 8 digits.
        val timestampHex = java.lang.Long.toHexString(Date().time / 1000)
        val machineHex = Integer.toHexString(ObjectId.machineId)
        val processHex = Integer.toHexString(ObjectId.processId)
        val counterHex = Integer.toHexString(counter)
        // Each part is left-padded with a zero prefix of the missing length, so counter 0x1a3
        // becomes "0001a3" and the id is 24 hex chars. A part longer than its width makes
        // substring throw.
        val messageId = "00000000".substring(0, 8 - timestampHex.length) + timestampHex +
            "000000".substring(0, 6 - machineHex.length) + machineHex +
            "0000".substring(0, 4 - processHex.length) + processHex +
            "000000".substring(0, 6 - counterHex.length) + counterHex

        val time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
        // A single 'S' prints milliseconds unpadded, so 5 ms gives ".5" and 50 ms gives ".50".
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        val createdAt = format.format(time)

        // The generated value serves as both id and deliveryId. A null association becomes a
        // default Association.
        val message = Message(
            deliveryId = messageId,
            id = messageId,
            chatThreadId = chatId,
            createdAt = createdAt,
            createdBy = sender,
            association = association ?: Association(),
            messageAttachments = attachments,
            content = text,
            status = 1,
        )
        // The message starts with status 1 and is passed to the upload step; a result that is not an
        // ActionResult fails with ClassCastException.
        return coroutineScope {
            UploadResultContinuation(
                dependencies = dependencies,
                message = message,
                isNew = isNew
            ).invoke(this)
        } as ActionResult
    }
}
