package screens

/** Moves a detail screen to its next screens. */
interface ScreenNavigator
