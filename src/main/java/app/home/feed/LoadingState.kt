package app.home.feed

/** When the snap listener updates the tab: on every scroll, or once the list comes to rest. */
enum class LoadingState {
    NOTIFY_ON_SCROLL,
    NOTIFY_ON_SCROLL_STATE_IDLE
}
