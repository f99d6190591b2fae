/*
 * Emits the single ClassworkEvent instance into the view model's mutableSearchEvents when invoked.
 */
package app.main

import com.branelor.app.main.activity.MainActivityViewModel

class MainViewModelStartLambda(private val viewModel: MainActivityViewModel) {
    suspend fun invoke() {
        viewModel.mutableSearchEvents.emit(ClassworkEvent.INSTANCE)
    }
}
