package app.chat.api

import com.branelor.chat.provider.repository.remote.models.ChatThreadDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadMessagesDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadsDTO
import com.branelor.chat.provider.repository.remote.models.CreateChatThreadRequestDTO
import com.branelor.chat.provider.repository.remote.models.FindChatThreadRequestBodyDTO
import com.branelor.chat.provider.repository.remote.models.FlagDetailsDTO
import com.branelor.chat.provider.repository.remote.models.FlagMessageApiDTO
import com.branelor.chat.provider.repository.remote.models.MessageDTO
import com.branelor.chat.provider.repository.remote.models.ParticipantListDTO
import com.branelor.chat.provider.repository.remote.models.TranslateMessageResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The chat API (chat_url).
 */
interface ChatApi {

    @GET("v1/classes/{classId}/chat_threads")
    suspend fun getChatThreads(
        @Path("classId") classId: String,
        @Query("pageToken") pageToken: String?
    ): Response<ChatThreadsDTO>

    @GET("v1/chat_threads/{chatThreadId}")
    suspend fun getChatThread(@Path("chatThreadId") chatThreadId: String): Response<ChatThreadDTO>

    @POST("v1/chat_threads")
    suspend fun createChatThread(@Body body: CreateChatThreadRequestDTO): Response<ChatThreadDTO>

    @POST("v1/chat_threads/find")
    suspend fun findChatThread(@Body body: FindChatThreadRequestBodyDTO): Response<ChatThreadDTO>

    @GET("v1/classes/{classId}/chat_participants")
    suspend fun getRecipients(@Path("classId") classId: String): Response<ParticipantListDTO>

    /** The selected class's participants; "[class_id]" is put in by the request interceptor. */
    @GET("v1/classes/[class_id]/chat_participants")
    suspend fun fetch(): Response<ParticipantListDTO>

    @GET("v1/chat_threads/{chatThreadId}/messages")
    suspend fun fetchThreadMessages(
        @Path("chatThreadId") chatThreadId: String,
        @Query("classId") classId: String,
        @Query("page") page: Long,
        @Query("filter") filter: String
    ): Response<ChatThreadMessagesDTO>

    @GET("v1/chat_threads/{chatThreadId}/messages")
    suspend fun getChatThreadMessages(
        @Path("chatThreadId") chatThreadId: String,
        @Query("userId") userId: String,
        @Query("filter") filter: String,
        @Query("lastMessageReadAt") lastMessageReadAtOption: String
    ): Response<ChatThreadMessagesDTO>

    @GET("v1/chat_threads/{chatThreadId}/messages")
    suspend fun getChatThreadMessagesPage(
        @Path("chatThreadId") chatThreadId: String,
        @Query("userId") userId: String,
        @Query("filter") filter: String,
        @Query("lastMessageReadAt") lastMessageReadAtOption: String,
        @Query("lastSyncTimestamp") lastSyncTimestamp: Long,
        @Query("pageToken") pageToken: String?
    ): Response<ChatThreadMessagesDTO>

    /**
     * notify: whether the recipients get a push notification of the message.
     */
    @POST("v1/chat_threads/{chatThreadId}/messages")
    suspend fun sendMessage(
        @Path("chatThreadId") chatThreadId: String,
        @Body message: MessageDTO,
        @Query("notify") notify: Boolean
    ): Response<MessageDTO>

    @GET("v1/messages/{messageId}/translation")
    suspend fun translateMessage(
        @Path("messageId") messageId: String,
        @Query("language") language: String
    ): Response<TranslateMessageResponseDTO>

    @POST("v1/chat_threads/{chatThreadId}/message_flags")
    suspend fun flagMessage(
        @Path("chatThreadId") chatThreadId: String,
        @Body body: FlagMessageApiDTO
    ): Response<FlagDetailsDTO>

    @DELETE("v1/message_flags/{messageFlagId}")
    suspend fun removeMessageFlag(@Path("messageFlagId") messageFlagId: String): Response<Unit>
}
