package listeners

/** The bindings' generated click listener under the name the submit screen binding uses. */
typealias OnClickListener = app.progress.BindingClickListener
