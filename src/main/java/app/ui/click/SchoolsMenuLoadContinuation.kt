/*
 * Collects the current-school use case's school stream through TransformedFlow into a
 * SchoolsCollector, suspending while collection runs.
 */
package app.ui.click

import app.data.SchoolRepository
import app.flow.SchoolsCollector
import app.flow.operators.TransformedFlow
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel

suspend fun SchoolsMenuViewModel.loadSchools(
    schoolRepository: SchoolRepository
) {
    TransformedFlow(currentSchoolUseCase.observeSchools(), 5)
        .collect(SchoolsCollector(3, this, schoolRepository))
}
