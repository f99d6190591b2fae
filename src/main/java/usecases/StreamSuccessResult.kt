package usecases

import com.branelor.rooms.streams.provider.domain.StreamDomain

/**
 * Information that the stream fetch was successful by mapping data
 */
data class StreamSuccessResult(
    val stream: StreamDomain,
    val className: String,
    val wardName: String?
) : StreamDetailsResult() {
    /**
     * The label reads "Success" rather than the class name; wardName shows as null when absent.
     */
    override fun toString(): String =
        "Success(stream=$stream, className=$className, wardName=$wardName)"
}
