package app.classes

/** Which sections a class has switched on; all off until its settings arrive. */
data class ClassFeatureEnablement(
    val documentsEnabled: Boolean = false,
    val messagesEnabled: Boolean = false,
    val classInfoEnabled: Boolean = false,
    val announcementsEnabled: Boolean = false,
    val classworkEnabled: Boolean = false,
    val behaviorEnabled: Boolean = false,
    val materialsEnabled: Boolean = false,
)
