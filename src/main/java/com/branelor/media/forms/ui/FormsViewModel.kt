package com.branelor.media.forms.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.core.common.NavigationViewModel
import app.athletics.repository.ScheduleRepository
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import app.repository2.SchoolSyncManager

class FormsViewModel(
    private val repository: ScheduleRepository,
    currentSectionUseCase: SchoolSyncManager,
) : NavigationViewModel() {

    /**
     * Follows the school feed from the sync manager; the fragment treats each value as a section
     * title.
     */
    val currentSection = currentSectionUseCase.schoolFeed().map { it.name }.asLiveData()
    val sectionsSource = MutableLiveData<Any?>()
    val sections = sectionsSource

    val loadingSource = MutableLiveData<Any?>()
    val loading = loadingSource

    val error = MutableLiveData<Any?>()
    val errorSource = error

    val filterSource = MutableLiveData<Any?>()
    val filteredResult = MediatorLiveData<Any?>()
    /**
     * The mediator copies each filterSource value through unchanged, so it only updates while it
     * has an active observer.
     */
    val filteredResults = filteredResult.apply {
        addSource(filterSource.map { filter ->
            filter
        }) { result ->
            filteredResult.value = result
        }
    }

    /**
     * Sends the active section's answers to the form's url; loading is true while the call runs.
     */
    fun submitActiveFormsSection(results: Map<Long, String>, url: String) {
        viewModelScope.launch {
            loadingSource.value = true
            repository.submitForm(url, results)
            loadingSource.value = false
        }
    }
}
