package usecases

import com.branelor.rooms.streams.provider.domain.TranslatedPost

/**
 * Information that the post fetch was successful by mapping data
 * @param post the translated post
 */
data class PostSuccessResult(val post: TranslatedPost) : MessagesListArgs() {
    /**
     * The label reads "Success" rather than the class name.
     */
    override fun toString(): String = "Success(post=$post)"
}
