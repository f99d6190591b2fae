package app.core.common

/**
 * An event a view model sends to its screen, such as a navigation ([NavigateTo], [AppDefaults]).
 */
open class BaseEvent
