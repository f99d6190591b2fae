package app.streams.mapping

import app.streams.api.StreamApi
import com.bumptech.glide.d_2
import com.branelor.rooms.streams.provider.remote.StreamIdsRequestBody
import java.util.Locale

/**
 * Holds the API and mapper used by the translation extension functions in this package.
 */
class TranslationRepository(
    val api: StreamApi,
    val mapper: StreamMapper
) {
    /**
     * One stream post, fetched for the given student (null: the signed-in user).
     */
    suspend fun translateStreamId(streamId: String, studentId: String?) =
        d_2.V { api.fetchStream(streamId, studentId) }

    /**
     * The post's translation into the device language.
     */
    suspend fun translatePost(postId: String) =
        d_2.V { api.translatePost(postId, Locale.getDefault().language) }

    suspend fun getStreamIds(request: StreamIdsRequestBody) = api.markStreamsAsSeen(request)
}
