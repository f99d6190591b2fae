package files

import app.notifications.entity.SchoolEntity
import domain.School

/**
 * Mapper picked by [kind]: 22 maps a [School] to the [SchoolEntity] stored in the database.
 */
class DocumentOptionsSheetLauncher(private val kind: Int) {

    fun map(value: Any?): Any? = when (kind) {
        22 -> {
            val school = value as School
            SchoolEntity(
                id = school.id,
                name = school.name,
                orgAlias = school.schoolAlias,
                token = school.token,
                checked = school.isDefault,
                isHomeFeedEnabled = school.schoolSettings.homeScreenEnabled,
                isValsaLinEnabled = school.schoolSettings.isCombineedFeedEnabled,
                position = school.position,
                appButtonText = school.schoolSettings.appButtonText,
                appToggleName = school.schoolSettings.appToggleName,
                logoUrl = school.logoUrl,
            )
        }
        else -> throw IllegalArgumentException("Unknown mapper kind $kind")
    }
}
