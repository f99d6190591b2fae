/*
 * Suspends while the current-school use case selects the school by its id.
 */
package app.ui.click

import domain.School
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel

suspend fun SchoolsMenuViewModel.favoriteSchool(
    school: School
) {
    currentSchoolUseCase.selectSchool(school.id)
}
