package com.branelor.media.forms.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.forms.observers.FormsViewModelLambda
import app.core.common.NavigationViewModel
import app.athletics.repository.ScheduleRepository
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import app.repository2.SchoolSyncManager

class FormsViewModel(
    val repository: ScheduleRepository,
    currentSectionUseCase: SchoolSyncManager,
) : NavigationViewModel() {

    /**
     * Follows the school feed from the sync manager; the fragment treats each value as a section
     * title.
     */
    val currentSection = currentSectionUseCase.schoolFeed().map { it.name }.asLiveData()
    @JvmField
    val sectionsSource = MutableLiveData<Any?>()
    val sections = sectionsSource

    val loadingSource = MutableLiveData<Any?>()
    val loading = loadingSource

    val error = MutableLiveData<Any?>()
    @JvmField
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

    /** Where a loaded form is kept (FormsViewModelLambda kind 1); filteredResults follows it. */
    val filterResult: MutableLiveData<Any?> get() = filterSource

    /** The forms link of the section on screen. */
    val formLink = currentSectionUseCase.schoolFeed().map { it.link }.asLiveData()

    init {
        // The form behind the link is fetched (kind 0) and, once loaded, shown (kind 1).
        filteredResult.addSource(formLink.switchMap { FormsViewModelLambda(this, 0)(it) as LiveData<Any?> }) {
            FormsViewModelLambda(this, 1)(it)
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
