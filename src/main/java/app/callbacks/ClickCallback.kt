package app.callbacks

import app.listeners.BindingListener

/**
 * A binding whose bound views' clicks come back to it (BindingClickListener kind 11): sourceId names
 * the view (the form details screen's submit button).
 */
interface ClickCallback : BindingListener
