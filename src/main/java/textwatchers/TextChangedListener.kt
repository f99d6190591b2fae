package textwatchers

/** The answer fields' text watcher, as the phone row names it. */
typealias TextChangedListener = attachment.ui.TextWatcherAdapter
