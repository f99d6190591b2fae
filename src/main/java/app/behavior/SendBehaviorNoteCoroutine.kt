/*
 * Sends a behavior note as a chat message and reports which thread got it. It looks up a thread
 * for the remote user under the current user's client id. It then posts into the found thread, or
 * creates one and posts there. Both paths attach an Association that ties the note id and built
 * text to the PBIS resource type, and they return the thread in Success.
 */
package app.behavior

import app.chat.models.Association
import app.chat.models.ResourceType
import app.chat2.ChatThreadNotFound
import app.chat2.ChatThreadSuccess
import app.chat2.ChatThreadSuccessResult
import app.html.HtmlBuilder
import app.pbis.PbisNote
import app.rooms.model.RoomsUser

// Posts the note into the existing chat thread with the user, creating the thread first when none is found.
suspend fun sendBehaviorNote(
    pbisNote: PbisNote,
    behaviorNoteSender: BehaviorNoteSender,
    remoteUserId: String,
    wardId: String,
    interlocutorFirstName: String
): Result {
    // The only participant is the note's author.
    val participants = listOf(
        pbisNote.author.userId
    )
    // The cast throws unless the repository's current user state holds a RoomsUser.
    val clientId = (behaviorNoteSender.roomsInfoRepository.userInfoState.value as RoomsUser).clientId
    return when (
        val chatThreadState = behaviorNoteSender.findChatThreadUseCase(
            remoteUserId,
            clientId,
            participants
        )
    ) {
        is ChatThreadSuccessResult -> {
            val chatThread = chatThreadState.data ?: return Failure()
            // A null thread returns Failure before any message is sent.
            val threadId = chatThread.id
            // The note id, the built text and the PBIS type travel with the message as its
            // association.
            val association = Association(
                pbisNote.id,
                BehaviorNoteSender.buildNoteText(behaviorNoteSender, interlocutorFirstName, pbisNote.note),
                ResourceType.RESOURCE_TYPE_PBIS,
            )
            // The message text argument is null, so the note text reaches the thread only through
            // the association.
            HtmlBuilder.sendMessage(
                behaviorNoteSender.sendMessageUseCase,
                threadId,
                wardId,
                null,
                association,
                false,
            )
            Success(
                chatThread!!
            )
        }

        // Creation gets only the remote user and participants, not the client id.
        ChatThreadNotFound -> {
            val createdState = behaviorNoteSender.createChatThreadUseCase(remoteUserId, participants)
            // Any state other than ChatThreadSuccess ends in Failure, before a message is sent.
            if (createdState !is ChatThreadSuccess) {
                return Failure()
            }
            val association = Association(
                pbisNote.id,
                BehaviorNoteSender.buildNoteText(behaviorNoteSender, interlocutorFirstName, pbisNote.note),
                ResourceType.RESOURCE_TYPE_PBIS,
            )
            HtmlBuilder.sendMessage(
                behaviorNoteSender.sendMessageUseCase,
                createdState.data.id,
                wardId,
                null,
                association,
                false,
            )
            Success(
                createdState.data
            )
        }

        else -> Failure()
    }
}
