package app.prefs

/** A missing count reads as zero. */
fun Int?.isNullOrZero(): Boolean = this == null || this == 0

fun Int?.isGreaterThanZero(): Boolean = this != null && this > 0
