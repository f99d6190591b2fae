/*
 * Sends a favorite status for each school in selectedSchools, then empties the selection, so a
 * second call does nothing.
 */
package app.ui.click

import app.prefs.isNotEmptyList
import app.prefs.orFalse
import app.repository2.SchoolDataUseCase
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel

suspend fun SchoolsMenuViewModel.applySelectedSchools() {
    selectedSchools.forEach {
        val favoriteSchools = schools.value?.filter { item -> item.isFavorite } ?: emptyList()
        // A school matched among the favorites is sent with its own flag. Any other school is sent
        // with its flag negated; for example, false becomes true.
        val existenceSchool = favoriteSchools.find { schoolItem -> schoolItem.id == it.id }
        (schoolsUseCase as SchoolDataUseCase).updateSchoolStatus(
            it.id, if (existenceSchool?.isFavorite.orFalse()) (if (
                    favoriteSchools.isNotEmptyList()) it.isFavorite else
                        !it.isFavorite) else !it.isFavorite
        )
    }

    // Clearing runs only after every update has returned.
    selectedSchools.clear()
}
