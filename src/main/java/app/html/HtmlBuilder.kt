package app.html

/** Helpers of the generated data binding code: the chat mapper's layout-key table. */
object HtmlBuilder {

    /** Puts four layout keys into [map], each to its layout id. */
    @JvmStatic
    fun putAll(
        id1: Int, map: HashMap<Any?, Any?>, key1: String,
        id2: Int, key2: String,
        id3: Int, key3: String,
        id4: Int, key4: String,
    ) {
        map[key1] = id1
        map[key2] = id2
        map[key3] = id3
        map[key4] = id4
    }

    /** Sends [text] to the chat thread [chatId] (the send use case with its attachments left empty). */
    @JvmStatic
    suspend fun sendMessage(
        useCase: messaging.SendMessageUseCase,
        chatId: String,
        text: String,
        userIds: List<String?>?,
        association: app.chat.models.Association?,
        isNew: Boolean,
    ): app.chat2.ActionResult = useCase(chatId, text, userIds, association, isNew)
}
