/*
 * Fetches rewards for the currently selected class. The result is returned untyped for
 * BehaviorLoadCollector to cast to RewardsResult.
 */
package app.behavior.ui

import app.classes.ClassItemUI
import com.branelor.pbis.behavior.BehaviorViewModel
import kotlinx.coroutines.CoroutineScope

class StudentOverviewLoader(
    private val model: BehaviorViewModel
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Throws if the classes state holds no ClassItemUI.
        val classId = (model.classesRepository.classesState.value.data as ClassItemUI).classId
        return model.fetchClassRewardsUseCase.invoke(classId)
    }
}
