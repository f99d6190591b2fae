/*
 * Launches getPagesUseCase in viewModelScope and publishes a Success's list to mutableState;
 * mutableLoading ends true when that list is empty or the call fails.
 */
package app.pages.web

import androidx.lifecycle.viewModelScope
import com.branelor.media.pages.ui.PagesViewModel
import result.Success
import kotlinx.coroutines.launch

fun PagesViewModel.loadPages() {
    viewModelScope.launch {
        when (val result = getPagesUseCase()) {
            is Success -> {
                mutableState.value = result.result as List<*>
                mutableLoading.value = (result.result as List<*>).isEmpty()
            }
            else -> {
                mutableLoading.value = true
            }
        }
    }
}
