package navigation

/** What the main activity shows around the current screen (logged by UiStateCollector kind 4). */
open class ScreenState

/** A screen that takes the whole window: the main menu tab is hidden while it shows. */
class FullScreenState : ScreenState()
