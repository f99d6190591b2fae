/*
 * Emits the single StreamEvent instance into the view model's mutableSearchEvents when invoked.
 */
package app.main

import com.branelor.app.main.activity.MainActivityViewModel

class MainViewModelStopLambda(private val viewModel: MainActivityViewModel) {
    suspend fun invoke() {
        viewModel.mutableSearchEvents.emit(StreamEvent.INSTANCE)
    }
}
