package app.behavior.ui

/** Where the behaviour screen's load stands: the tabs show their shimmer, their content or their empty view by it. */
enum class ViewStatus { IDLE, LOADING, LOADED }
