package app.core.common

import android.view.View

/** Hides the keyboard [view] holds (as View.hideKeyboard), [focus] the focused view. */
fun hideKeyboard(view: View, focus: View?) = view.hideKeyboard(focus)
