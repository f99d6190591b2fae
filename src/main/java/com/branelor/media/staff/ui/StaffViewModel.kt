/*
 * Holds the staff screen's state for the fragments that share it: school and section feeds as
 * LiveData, the search text, department filters and a paged staff flow. Choosing a section or
 * typing a query writes the section id and search text into the data-source factory, then
 * invalidates the current paging source. The Pager then builds a fresh one through create(), and
 * the cached flow emits new pages.
 */
package com.branelor.media.staff.ui

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.core.common.NavigationViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.audio.ChatMapper
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository
import items.SchoolItem
import domain.SectionFilter
import staffdata.StaffDataSourceFactory

class StaffViewModel @Inject constructor(
    private val staffDataSourceFactory: StaffDataSourceFactory,
    val mapper: ChatMapper,
    currentSchoolUseCase: CurrentSchoolUseCase,
    currentSectionUseCase: FeedRepository,
) : NavigationViewModel() {

    val currentSchool = currentSchoolUseCase.observeSchools().asLiveData()

    /**
     * The fragment passes each emitted section to onStaffSelected, which reloads the list.
     */
    val currentSection = currentSectionUseCase.schoolFeed().asLiveData()

    private val mutableSearch = MutableStateFlow<String?>(null)

    val search: StateFlow<String?> = mutableSearch

    fun onStaffSelected(sectionItem: SchoolItem?) {
        // Clears the shown query, which the fragment turns into an empty searchQuery.
        viewModelScope.launch {
            mutableSearch.emit(null)
        }
        val sectionId = sectionItem?.id
        if (sectionId != staffDataSourceFactory.sectionId) {
            staffDataSourceFactory.sectionId = sectionId
        }
        // Id and text are set before invalidation so the replacement source can see them; with no
        // current source, nothing is invalidated.
        staffDataSourceFactory.searchText = ""
        // Reload the staff list for the newly selected section
        staffDataSourceFactory.pagingSource?.invalidate()
    }

    /** A typed query (empty once the text is cleared) reloads the list as the members it finds. */
    fun onQueryChanged(query: String) {
        viewModelScope.launch { mutableSearch.emit(query) }
        staffDataSourceFactory.searchText = query
        staffDataSourceFactory.pagingSource?.invalidate()
    }

    val events = MutableLiveData<Event>()

    /** The departments the staff section offers as filters. */
    val filterDepartments = MutableLiveData<List<SectionFilter>>()

    /** Takes the departments of the newly selected staff section. */
    fun updateFilterDepartments(departments: List<SectionFilter>) {
        filterDepartments.value = departments
    }

    /**
     * initialLoadSize equals pageSize, so the first load asks for 20 items rather than the default
     * 60; cachedIn keeps loaded pages when a recreated view collects again.
     */
    val staffPages = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
        pagingSourceFactory = { staffDataSourceFactory.create() }
    ).flow
        .cachedIn(viewModelScope)

    sealed class Event {
        object OnSearchVisibilityChange : Event()
    }
}
