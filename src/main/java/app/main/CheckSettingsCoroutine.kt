/*
 * Awaits the current school, and its homeScreenEnabled setting chooses which selection the section
 * use case makes.
 */
package app.main

import app.repository2.SchoolSyncManager
import domain.School
import com.branelor.app.main.activity.MainActivityViewModel

suspend fun MainActivityViewModel.checkSettingsCoroutine() {
    val school: School = currentSchoolUseCase.awaitSchools()
    val homeSchoolReadEnabled = school.schoolSettings.homeScreenEnabled
    // Both branches need currentSectionUseCase to be a SchoolSyncManager, or the cast throws.
    if (homeSchoolReadEnabled) (currentSectionUseCase as SchoolSyncManager).selectHomeSchool()
    else (currentSectionUseCase as SchoolSyncManager).selectValsaLin()
}
