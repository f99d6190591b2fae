package screens

import dispatch.EventDispatcher
import sources.StateSource

/** A detail screen of four state sources; DispatchingProvider.provide builds it. */
class DetailScreenModel(
    val first: StateSource,
    val second: StateSource,
    val third: StateSource,
    val fourth: StateSource,
    val actions: ScreenActions,
    val navigator: ScreenNavigator,
    val dispatcher: EventDispatcher,
)
