/*
 * A suspend block that asks the view model's classes repository to select a class by the given
 * query string.
 */
package app.main

import com.branelor.app.main.activity.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope

class MainActivityQueryLambda(
    private val viewModel: MainActivityViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.classesRepository
        repo.selectClass(query)
    }
}
