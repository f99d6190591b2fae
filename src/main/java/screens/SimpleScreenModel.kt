package screens

import content.ContentSource
import dispatch.EventDispatcher

/** A screen of one content source; DispatchingProvider.provide builds it (variant 28). */
class SimpleScreenModel(
    val content: ContentSource,
    val dispatcher: EventDispatcher,
)
