/*
 * Holds the preview screen's state as a MutableStateFlow of UiState wrapping a ViewState, exposed
 * as LiveData. It starts with the loading label, and showCallbackMessage replaces it with a new
 * ViewState. The classes flow is taken from the injected object when the view model is
 * constructed.
 */
package com.branelor.materials.documents.ui

import androidx.lifecycle.asLiveData
import yd.ClassesViewModel
import app.core.common.NavigationViewModel
import app.prefs.UiState
import com.branelor.core.ui.ViewState
import com.branelor.palmsc.R
import kotlinx.coroutines.flow.MutableStateFlow

class DocumentPreviewViewModel(
    classesRepository: ClassesViewModel,
) : NavigationViewModel() {

    private val initialState =
        ViewState(label = R.string.loading_progress)

    val state = MutableStateFlow(UiState(data = initialState))
    val stateLiveData = state.asLiveData()
    val classes = classesRepository.classesFlow

    /** Shows [messageRes] once a callback (a download) reports; isError marks it as an error. */
    suspend fun showCallbackMessage(isLoading: Boolean, messageRes: Int, isError: Boolean) {
        // Emitting to a MutableStateFlow never suspends. A value equal to the current one is
        // conflated and not re-delivered.
        state.emit(UiState(data = ViewState(isLoading, messageRes, isError)))
    }
}
