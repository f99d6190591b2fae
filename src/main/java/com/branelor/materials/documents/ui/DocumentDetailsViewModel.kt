/*
 * Holds the details screen's state in two MutableStateFlows, one for ViewState and one for
 * DocumentDetail. Each starts from a default-constructed value and is exposed as LiveData for the
 * layout to bind. The toolbar action maps to navigateBack.
 */
package com.branelor.materials.documents.ui

import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import app.core.common.NavigationViewModel
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.models.DocumentDetail
import documents.DocumentsRemote
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import mappers.DocumentMapper

class DocumentDetailsViewModel(
    val getFileInfo: DocumentsRemote,
    val mapper: DocumentMapper,
    val dispatcher: CoroutineDispatcher
) : NavigationViewModel() {

    val viewStateFlow = MutableStateFlow(ViewState())
    /**
     * distinctUntilChanged stops observers from being notified again when an equal ViewState is
     * delivered twice.
     */
    val viewState = viewStateFlow.asLiveData().distinctUntilChanged()
    val documentDetailFlow = MutableStateFlow(DocumentDetail())
    /**
     * Unlike viewState, this LiveData is passed through without distinctUntilChanged.
     */
    val documentDetailState = documentDetailFlow.asLiveData()

    /** The toolbar action: back to the list. */
    fun onActionClicked() {
        navigateBack()
    }
}
