/*
 * Holds the state of the athletics scores screen on top of CalendarViewModel: LiveData for events,
 * loading, errors, filters and a refresh pair, plus a Paging pipeline. Pager asks
 * athleticsDataSourceFactory for a fresh source each time the current one is invalidated, and
 * pagedFlow emits each one as a new generation. selectDate is the trigger: it pushes filterIds and
 * the date into the factory, then invalidates. filterItems only narrows the offered filters to the
 * ones the caller picked and posts the result to items.
 */
package com.branelor.media.athletics.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.calendar.CalendarViewModel
import app.pririlor.suspendwrappers.QuestionListHolder
import domain.SectionFilter
import kotlin.collections.emptyList
import app.audio.ChatMapper
import calendar.CalendarRepository
import items.SchoolItem
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository
import app.repository2.SchoolSyncManager
import app.prefs.Event

class AthleticsViewModel(
    calendarRepository: CalendarRepository,
    private val athleticsDataSourceFactory: QuestionListHolder,
    private val mapper: ChatMapper,
    currentSchoolUseCase: CurrentSchoolUseCase,
    currentSectionUseCase: FeedRepository
) : CalendarViewModel(calendarRepository) {

    private val _events = MutableLiveData<MediaUIEvent>()
    val events: LiveData<MediaUIEvent> = _events
    private val _loading = MutableLiveData<Boolean>()
    override val loading: LiveData<Boolean> = _loading
    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = _error

    private val _items = MutableLiveData<List<SectionFilter>>()
    val items: LiveData<List<SectionFilter>> = _items

    val selectedFilters = MutableLiveData<List<SectionFilter>>()

    /** The filters the current section offers; the section observer replaces them. */
    val mutableSelectedFilters: MutableLiveData<List<SectionFilter>>
        get() = selectedFilters

    /** The source of the paged list, whose team ids and current page source the filters update. */
    val pagingSourceFactory: QuestionListHolder
        get() = athleticsDataSourceFactory

    /**
     * Starts at (false, false); toggleCalendar flips first and reload clears it, and both set
     * second to true, e.g. (false,false), then toggle gives (true,true), then reload gives
     * (false,true).
     */
    private val _refreshState = MutableLiveData<Pair<Boolean, Boolean>>(
        Pair(false, false)
    )
    val refreshState: LiveData<Pair<Boolean, Boolean>> = _refreshState

    /**
     * With placeholders off the adapter counts only loaded rows; cachedIn keeps loaded pages in
     * viewModelScope, so a recreated view's collector receives them without a reload.
     */
    val pagedFlow = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20)
    ) {
        athleticsDataSourceFactory.create()
    }.flow.cachedIn(viewModelScope)

    override fun getObserverKey(): LiveData<List<SectionFilter>> {
        return items
    }

    override fun reload(){
        _refreshState.value = Pair(false, true)
    }

    /** The toolbar's calendar item: shows the calendar when hidden and hides it when shown, animated. */
    fun toggleCalendar() {
        _refreshState.value = Pair(_refreshState.value?.first != true, true)
    }

    // Hands the current filters and date to the data source and reloads it
    override fun selectDate(selectedDate:String){
        athleticsDataSourceFactory.run {
            // The ids are replaced before invalidate so the next source reads them; elements are
            // copied, so later edits to filterIds wait for the next call.
            loadedItems.run {
                this.clear()
                addAll(this@AthleticsViewModel.filterIds)
            }
            if (query != selectedDate) query = selectedDate
            pagingSource?.invalidate()
        }
    }

    var filterIds: ArrayList<Long> = arrayListOf()
    fun filterItems(newSelectedFilters: List<SchoolItem>) {
        // Keeps the offered filters whose id appears among the picks, e.g. ids [1,2,3] with picks
        // [2,5] give [2]; a null offer list yields an empty list.
        val filteredList =
            selectedFilters.value?.filter { nana ->
                newSelectedFilters.any { nana.id == it.id }
            }
        _items.postValue(filteredList ?: emptyList())
    }

    val currentSection = (currentSectionUseCase as SchoolSyncManager).schoolFeed().asLiveData()

    val currentSchool = currentSchoolUseCase.observeSchools().asLiveData()
}
