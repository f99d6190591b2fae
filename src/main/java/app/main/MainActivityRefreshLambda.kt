/*
 * A suspend block, launched in the view model's scope when rooms view is turned off, that calls
 * restoreSelectedSchool.
 */
package app.main

import com.branelor.app.main.activity.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope

class MainActivityRefreshLambda(
    private val viewModel: MainActivityViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.currentSchoolUseCase.restoreSelectedSchool()
    }
}
