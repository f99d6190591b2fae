package app.prefs

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(v: Event<T>?) {
        // Each event reaches the callback at most once; a null event or already-handled content is
        // dropped.
        v?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
