package prefs

import app.prefs.isNotBlank as hasText

/** True for a non-empty text (the app's rule, see app.prefs.isNotBlank). */
fun String?.isNotBlank(): Boolean = hasText()
