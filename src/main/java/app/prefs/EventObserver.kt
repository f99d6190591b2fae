package app.prefs

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(value: Event<T>) {
        // Each event reaches the callback at most once; already-handled content is
        // dropped.
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
