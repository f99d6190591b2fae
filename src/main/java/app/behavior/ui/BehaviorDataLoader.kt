/*
 * Loads the incentive summary for the selected class and user. The result is returned untyped, and
 * BehaviorLoadCollector casts it to OverviewResult.
 */
package app.behavior.ui

import app.classes.ClassItemUI
import app.rooms.model.RoomsUser
import app.rooms.model.Ward
import auth.models.AuthServiceUser
import com.branelor.pbis.behavior.BehaviorViewModel
import kotlinx.coroutines.CoroutineScope

class BehaviorDataLoader(
    private val model: BehaviorViewModel
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val student = model.fetchStudentOverviewUseCase
        // Throws ClassCastException when the classes state holds no ClassItemUI, including when it
        // holds null.
        val classId = (model.classesRepository.classesState.value.data as ClassItemUI).classId
        val wardState = model.roomsInfoRepository.selectedWardState.value
        // Guardians use the selected ward's id; otherwise, or when it is missing, the user's own id.
        val userId = (wardState as Ward).userId
            .takeIf { (model.authRepository.userState.value as AuthServiceUser).isGuardian() }
            ?: (model.roomsInfoRepository.userInfoState.value as RoomsUser).userId
        return student.loadIncentiveSummary(classId, userId)
    }
}
