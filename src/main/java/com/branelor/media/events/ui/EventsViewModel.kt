/*
 * Backs the events screen. It exposes school and section streams as LiveData and keeps private
 * mutable state behind read-only LiveData. It builds a cached paging flow from the data-source
 * factory. selectDate stores the date on the factory and invalidates the current paging source, so
 * the Pager asks the factory for a new source. Selection works only on the list the fragment
 * writes back into eventsList.
 */
package com.branelor.media.events.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import calendar.CalendarRepository
import app.calendar.CalendarViewModel
import app.events.EventItem
import app.events.paging.EventsPagingSource
import eventsource.FeatureItemBinding
import app.audio.ChatMapper
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository

class EventsViewModel(
    calendarRepository: CalendarRepository,
    private val eventsDataSourceFactory: FeatureItemBinding,
    private val mapper: ChatMapper,
    currentSchoolUseCase: CurrentSchoolUseCase,
    private val currentSectionUseCase: FeedRepository
) : CalendarViewModel(calendarRepository) {

    val currentSchool = currentSchoolUseCase.observeSchools().asLiveData()
    val currentSection = currentSectionUseCase.schoolFeed().asLiveData()

    private val selectedEventState = MutableLiveData<EventItem?>()
    val selectedEvent: LiveData<EventItem?> = selectedEventState

    /**
     * This is public and mutable because EventsFragment fills it from the adapter snapshot after
     * each refresh.
     */
    val eventsList = MutableLiveData<List<EventItem>?>()

    /**
     * The second element drives the swipe spinner; reload() sets it to true.
     */
    private val loadingState = MutableLiveData(Pair(false, false))
    val loadingLiveData: LiveData<Pair<Boolean, Boolean>> = loadingState

    private val errorState = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<Boolean> = errorState

    private val dateFilterState = MutableLiveData<String?>()
    val dateFilterLiveData: LiveData<String?> = dateFilterState

    private val emptyState = MutableLiveData<Boolean>()
    val emptyLiveData: LiveData<Boolean> = emptyState

    private val refreshState = MutableLiveData<Boolean>()
    val refreshLiveData: LiveData<Boolean> = refreshState

    /**
     * Pages of 20 are loaded, and the first load is also 20 instead of the library's larger
     * default. cachedIn keeps the loaded pages in viewModelScope, so a new collector after the
     * view is rebuilt reuses them.
     */
    val eventsPager = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
        pagingSourceFactory = { eventsDataSourceFactory.create() }
    ).flow.cachedIn(viewModelScope)

    override fun reload() {
        loadingState.value = Pair(false, true)
    }

    override fun getObserverKey(): LiveData<Boolean> {
        return selectedEvent.map { it != null }
    }

    /**
     * invalidate() runs even when the date has not changed, so picking the same date still
     * reloads. The date is written first so it is already on the factory when create() is called
     * for the new source.
     */
    override fun selectDate(selectedDate: String) {
        if (eventsDataSourceFactory.selectedDate != selectedDate) {
            eventsDataSourceFactory.selectedDate = selectedDate
        }
        eventsDataSourceFactory.pagingSource?.invalidate()
    }

    fun selectEvent(id: Long?) {
        // It returns null when eventsList has not been filled yet or no item has a matching id.
        selectedEventState.value = eventsList.value?.find { it.id == id }
    }
}
