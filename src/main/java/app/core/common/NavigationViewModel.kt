/*
 * Base view model that turns navigate and navigateBack calls into NavigateTo and AppDefaults
 * events on a shared flow, launched in viewModelScope. The flow has no replay, so an event emitted
 * while nothing collects is dropped.
 */
package app.core.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class NavigationViewModel : ViewModel() {

    val navigationChannel = MutableSharedFlow<BaseEvent>()

    fun navigate(direction: NavDirections) {
        viewModelScope.launch {
            navigationChannel.emit(NavigateTo(directions = direction))
        }
    }

    fun navigateBack() {
        viewModelScope.launch {
            navigationChannel.emit(AppDefaults.INSTANCE)
        }
    }
}
