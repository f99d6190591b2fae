package usecases

import app.rooms.wards.WardsRepository
import app.streams.mapping.StreamMapper
import app.streams.mapping.TranslationRepository

/**
 * Groups the repositories and mapper that emitStreamDetails reads from.
 */
class StreamDependencies(
    val streamRepository: TranslationRepository,
    val mapper: StreamMapper,
    val roomsInfoRepository: WardsRepository
)
