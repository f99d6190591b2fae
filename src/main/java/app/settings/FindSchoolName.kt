package app.settings

import com.branelor.media.settings.ui.SettingsViewModel
import app.prefs.unboxLong
import directory.School

class FindSchoolName(private val model: SettingsViewModel, private val schoolId: Long) :
    (List<School>) -> Any? {
    override fun invoke(schools: List<School>): Any? {
        // With no matching id, an empty name and the unboxed null id are passed on.
        val school = schools.find { it.id == schoolId }
        return model.schoolMapper.toChat(school?.name.orEmpty(), school?.id.unboxLong())
    }
}
