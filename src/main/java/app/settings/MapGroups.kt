/*
 * Maps an input by kind. Kind 0 turns a school id into a SchoolItem mapped from the schools state.
 * Any other kind sorts schools with SchoolSortComparator and lists each school's groups under a
 * header group carrying its name and id.
 */
package app.settings

import androidx.lifecycle.map
import app.sections.domain.SchoolSortComparator
import com.branelor.media.settings.ui.SettingsViewModel
import groups.NotificationGroup

class MapGroups(private val model: SettingsViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> return model.schoolsState.map(FindSchoolName(model, (input as Number).toLong()))
            else -> {
                val groups = input as List<NotificationGroup>
                val result = mutableListOf<NotificationGroup>()
                // A null schools state gives an empty list, and groups whose schoolId matches no
                // school are dropped.
                model.schoolsState.value?.sortedWith(SchoolSortComparator())
                    ?.forEach { school ->
                        val schoolGroups = ArrayList<NotificationGroup>()
                        groups.forEach { group ->
                            if (group.schoolId == school.id) {
                                schoolGroups.add(group)
                            }
                        }
                        // E.g. sorted schools A(1), B(2) with groups g(2), h(1) give [A, h, B, g];
                        // a school with no groups gets no header.
                        if (!schoolGroups.isEmpty()) {
                            result.add(
                                NotificationGroup(
                                    name = school.name,
                                    schoolId = school.id,
                                ),
                            )
                            result.addAll(schoolGroups)
                        }
                    }
                return result
            }
        }
    }
}
