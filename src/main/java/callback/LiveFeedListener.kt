package callback

import app.listeners.BindingListener

/** The live feed screen's binding: its swipe layout's pull comes back to it as a click. */
interface LiveFeedListener : BindingListener
