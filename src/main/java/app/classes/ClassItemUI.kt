package app.classes

/** A class of the signed-in user (or of the selected ward) as the rooms screens show it. */
data class ClassItemUI(
    @JvmField
    val title: String = "",
    val subtitle: String = "",
    val id: String = "",
    val position: Int = 0,
    val colorHex: String = "",
    val badges: Int = 0,
    val features: ClassFeatureEnablement = ClassFeatureEnablement(),
) {
    /** The class's name: its title. */
    @JvmField
    val name: String = title
}
