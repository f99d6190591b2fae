/*
 * Fetches a stream by id, passing the selected ward's user id when it is non-empty, and emits one
 * result into the collector: the mapped stream with class and ward names on success, an error text
 * on failure, and nothing for any other state.
 */
package usecases

import com.branelor.rooms.streams.provider.remote.StreamDetailsDTO
import kotlinx.coroutines.flow.FlowCollector
import app.prefs.ErrorState
import app.prefs.SuccessState

suspend fun FlowCollector<StreamDetailsResult>.emitStreamDetails(
    dependencies: StreamDependencies,
    streamId: String
) {
    val ward = dependencies.roomsInfoRepository.selectedWardState.value
    // An empty user id is sent as null.
    val studentId = ward.userId.takeIf { it.isNotEmpty() }

    when (val translatedStream = dependencies.streamRepository.translateStreamId(streamId, studentId)) {
        is SuccessState<StreamDetailsDTO?> -> {
            val streamDomain = dependencies.mapper.toStreamDomain(translatedStream.data?.stream)
            val className = translatedStream.data?.className ?: ""
            // Absent names become empty strings, so wardName is never null here.
            val wardName = translatedStream.data?.ward?.firstName ?: ""
            emit(StreamSuccessResult(streamDomain, className, wardName))
        }

        is ErrorState<StreamDetailsDTO?> -> {
            val errorDescription = "${translatedStream.errorCode} ${translatedStream.message}"
            emit(ErrorDetailsResult(errorDescription))
        }

        else -> {}
    }
}
