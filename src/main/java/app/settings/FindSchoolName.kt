package app.settings

import com.branelor.media.settings.ui.SettingsViewModel
import domain.School
import items.SchoolItem

class FindSchoolName(private val model: SettingsViewModel, private val schoolId: Long) :
    (List<School>) -> SchoolItem {
    override fun invoke(schools: List<School>): SchoolItem {
        // With no matching id, an empty name and id 0 are passed on.
        val school = schools.find { it.id == schoolId }
        return SchoolItem(school?.name.orEmpty(), school?.id ?: 0L)
    }
}
