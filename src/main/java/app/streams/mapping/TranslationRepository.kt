package app.streams.mapping

import network.StreamApi

/**
 * Holds the API and mapper used by the translation extension functions in this package.
 */
class TranslationRepository(
    internal val api: StreamApi,
    internal val mapper: StreamMapper
)
