package domain

/** A school (secondary organization) of the parent organization, with its sections. */
data class School(
    val id: Long,
    val name: String,
    val token: String,
    val schoolAlias: String,
    val position: Int,
    val events: List<AthleticsFilterEvent>,
    val isDefault: Boolean,
    val schoolSettings: SchoolSettings,
    val logoUrl: String,
) {
    /** The schools menu shows the logo as the school's avatar. */
    val avatar: String get() = logoUrl

    /** The home screen's toolbar shows the same logo. */
    val avatarUrl: String get() = logoUrl

    /** A school the user subscribed to (stored as isDefault, see OrganisationsCacheWriter.updateItems). */
    val isFavorite: Boolean get() = isDefault

    /** The sections menu lists the school's sections (its events). */
    val sections: List<AthleticsFilterEvent> get() = events

    /** The sections menu's "my organizations" are the schools the user subscribed to. */
    val isOrganization: Boolean get() = isDefault
}
