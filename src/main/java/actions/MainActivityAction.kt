package actions

/**
 * What the main screen is asked to do: open the rooms menu, open the sections menu, or nothing.
 * The notification targets (app.main.ChatNavigationTarget) are actions too.
 */
abstract class MainActivityAction {
    object OpenRooms : MainActivityAction()

    object OpenSections : MainActivityAction()

    object None : MainActivityAction()
}
