package app.prefs

/** [isNotBlank] called as a plain function, as the scale question row does. */
fun isNotBlank(value: String?): Boolean = value.isNotBlank()
