package app.organization.repository

/** A missing id becomes -1, which the section builder drops. */
internal fun Long?.orDefault(): Long = this ?: -1L

internal fun String?.orDefault(): String = this ?: ""
