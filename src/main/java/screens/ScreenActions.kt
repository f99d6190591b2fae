package screens

/** The actions a detail screen offers. */
interface ScreenActions
