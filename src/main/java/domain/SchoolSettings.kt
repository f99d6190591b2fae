package domain

/** A school's mobile settings. */
data class SchoolSettings(
    val isCombineedFeedEnabled: Boolean,
    val homeScreenEnabled: Boolean,
    val formsScreenEnabled: Boolean,
    val appToggleName: String,
    val appButtonText: String,
)
