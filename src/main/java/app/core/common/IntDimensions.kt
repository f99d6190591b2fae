package app.core.common

/** This many dp in pixels on the current screen (see [dpToPx]). */
val Int.dpToPx: Int get() = dpToPx(this)
