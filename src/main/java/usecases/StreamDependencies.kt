package usecases

import app.rooms.wards.WardsRepository
import app.streams.mapping.StreamMapper
import app.streams.mapping.TranslationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Groups the repositories and mapper that emitStreamDetails reads from.
 */
class StreamDependencies(
    val streamRepository: TranslationRepository,
    val mapper: StreamMapper,
    val roomsInfoRepository: WardsRepository
) {
    /**
     * The stream post with this id, with its class and ward names, as one result.
     */
    operator fun invoke(streamId: String): Flow<StreamDetailsResult> = flow { emitStreamDetails(this@StreamDependencies, streamId) }
}
