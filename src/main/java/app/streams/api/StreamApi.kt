package app.streams.api

import com.branelor.rooms.streams.provider.remote.StreamDetailsDTO
import com.branelor.rooms.streams.provider.remote.StreamIdsRequestBody
import com.branelor.rooms.streams.provider.remote.StreamListDTO
import com.branelor.rooms.streams.provider.remote.TranslatePostRequestDTO
import com.branelor.rooms.streams.provider.remote.TranslatedStreamPostResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Class stream endpoints of the rooms API. "[class_id]" is put in by the request interceptor from
 * the selected class.
 */
interface StreamApi {
    /**
     * One page of the selected class's stream, narrowed by a StreamFilter name.
     */
    @GET("v1/classes/[class_id]/streams")
    suspend fun fetchStreams(
        @Query("page_token") pageToken: String,
        @Query("page_size") pageSize: Int,
        @Query("filter") filter: String
    ): Response<StreamListDTO>

    /**
     * One page of the selected class's stream, narrowed by a StreamType name.
     */
    @GET("v1/classes/[class_id]/streams")
    suspend fun fetchSecondaryStreams(
        @Query("page_token") pageToken: String,
        @Query("page_size") pageSize: Int,
        @Query("stream_type") streamType: String
    ): Response<StreamListDTO>

    @GET("v1/streams/{stream_id}")
    suspend fun fetchStream(
        @Path("stream_id") streamId: String,
        @Query("student_id") studentId: String?
    ): Response<StreamDetailsDTO>

    @POST("v1/streams/{stream_id}/translate")
    suspend fun translateText(
        @Path("stream_id") streamId: String,
        @Body body: TranslatePostRequestDTO
    ): Response<TranslatedStreamPostResponseDTO>

    @GET("v1/streams/{stream_id}/translation")
    suspend fun translatePost(
        @Path("stream_id") streamId: String,
        @Query("language") language: String
    ): Response<TranslatedStreamPostResponseDTO>

    @POST("v1/streams/seen")
    suspend fun markStreamsAsSeen(@Body body: StreamIdsRequestBody): Response<Unit>
}
