package app.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.core.common.NavigationViewModel
import app.prefs.ErrorState
import app.prefs.LoadingState
import app.prefs.SuccessState
import calendar.CalendarDatesSource
import calendar.CalendarRepository
import calendar2.CalendarDates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class CalendarViewModel(private val calendarRepository: CalendarRepository) : NavigationViewModel() {
    private val calendar = Calendar.getInstance()

    val selectedDate = MutableLiveData(dayFormat.format(calendar.time))

    /** Today, as the day cells mark it. */
    val currentDate: LiveData<String> = MutableLiveData(dayFormat.format(calendar.time))

    /** The page of the month strip to show: the current month once the year is built. */
    val selectedMonth = MutableLiveData<Int>()

    /** The title of the month the strip shows; the strip's page-change callback sets it. */
    val monthTitle = MutableLiveData<String>()

    /** The page of the current month, which the today button scrolls back to. */
    val currentPosition = MutableLiveData<Int>()

    /** Moves the strip to a page: the LiveData the calendar view observes as selectedMonth. */
    val scrollToPosition: MutableLiveData<Int>
        get() = selectedMonth

    private val _selectedLabel = MutableLiveData("")
    val selectedLabel: LiveData<String> = _selectedLabel

    /** The days (yyyy-MM-dd) that have events, of every loaded year. */
    val days: LiveData<MutableList<Any>>
        get() = throttledFilters

    private val _months = MutableLiveData<List<CalendarMonth>>()
    val months: LiveData<List<CalendarMonth>> = _months

    /** First and last year whose event days are loaded; a filter change reloads each of them. */
    val rangeStart = MutableLiveData<Int>()
    val rangeEnd = MutableLiveData<Int>()

    private val _events = MutableLiveData<CalendarDates>()

    private val _loading = MutableLiveData<Boolean>()
    open val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<String>()

    private val _search = MutableLiveData<String>()

    /**
     * Results are kept per year, so a reload of one year replaces only that year's events and
     * other loaded years stay in the consolidated list.
     */
    private val dayStates = MediatorLiveData<MutableMap<Int, List<Any>>>().apply {
        value = mutableMapOf()
    }
    /**
     * The consolidated list is rebuilt from every year on each map change; collectLatest drops a
     * rebuild already running when a newer map arrives, and the 5000 ms timeout keeps collection
     * alive briefly after the last observer leaves.
     */
    private val throttledFilters = liveData(Dispatchers.IO, 5000L) {
        dayStates.asFlow().collectLatest { map ->
            val consolidatedList = mutableListOf<Any>()
            map.forEach { entry ->
                consolidatedList.addAll(entry.value)
            }
            emit(consolidatedList)
        }
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            fetchCalendarDates()
        }
        viewModelScope.launch(Dispatchers.Main) {
            observeCalendarTerms()
        }
    }

    /**
     * Builds the months of the current year and the next for the strip (so days after the turn of
     * the year can be picked) and shows the current month.
     */
    private fun fetchCalendarDates() {
        val now = Calendar.getInstance()
        val months = buildYear(now.get(Calendar.YEAR)) + buildYear(now.get(Calendar.YEAR) + 1)
        rangeStart.postValue(now.get(Calendar.YEAR))
        rangeEnd.postValue(now.get(Calendar.YEAR) + 1)
        _months.postValue(months)
        selectedMonth.postValue(now.get(Calendar.MONTH))
        currentPosition.postValue(now.get(Calendar.MONTH))
    }

    /** A picked day becomes the selected label and the date the list is loaded for. */
    private suspend fun observeCalendarTerms() {
        selectedDate.asFlow().collectLatest { yearMonthDay ->
            _selectedLabel.value = yearMonthDay
            selectDate(yearMonthDay)
        }
    }

    /** Loads the days of [year] that have events. */
    private fun loadYearData(year: Int) {
        applyFilters(year, emptyList())
    }

    abstract fun reload()

    abstract fun getObserverKey(): LiveData<*>

    abstract fun selectDate(yearMonthDay: String)

    private fun applyFilters(year: Int, courses: List<Any>) {
        val source = CalendarDatesSource(calendarRepository, courses, year).stateFlow.asLiveData()
        dayStates.addSource(source) { result ->
            if (!(result is LoadingState<*>)) {
                dayStates.removeSource(source)
            }
            when (result) {
                is SuccessState<*> -> {
                    // A copy of the map is updated and assigned so observers of dayStates
                    // are notified of the change.
                    dayStates.value = dayStates.value?.toMutableMap()?.also { map ->
                        map[year] = (result.data as CalendarDates).dates.filterNotNull()
                    }
                }

                is ErrorState<*> -> {
                    // An error stores an empty list for that year, clearing any events loaded
                    // earlier for it.
                    dayStates.value = dayStates.value?.toMutableMap()?.also { map ->
                        map[year] = emptyList()
                    }
                }
            }
        }
    }

    private fun buildYear(year: Int): MutableList<CalendarMonth> {
        viewModelScope.launch(Dispatchers.Main) {
            loadYearData(year)
        }

        // The shared calendar is moved to January 1 of the year and left in the next year when the
        // loop ends, so callers must not rely on its position.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        val months = mutableListOf<CalendarMonth>()

        while (calendar.get(Calendar.YEAR) == year) {
            val month = calendar.get(Calendar.MONTH)

            val days = mutableListOf<CalendarDay>()

            // first day of month
            val prefixOffset = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7
            // For example, with Sunday as first day of week and a month starting on Wednesday, 4 −
            // 1 = 3 blank days pad the first row; a first day before the week start wraps
            // around the week.
            if (prefixOffset > 0) {
                days.addAll(MutableList(prefixOffset) { CalendarDay("", "") })
            }

            val yearMonth = monthFormat.format(calendar.time)
            val title = "${calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()).orEmpty()} $year"

            while (calendar.get(Calendar.MONTH) == month) {
                val yearMonthDay = dayFormat.format(calendar.time)
                val day = calendar.get(Calendar.DAY_OF_MONTH).toString()

                days.add(CalendarDay(yearMonthDay, day))

                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            months.add(CalendarMonth(yearMonth, title, days))
        }

        return months
    }

    companion object {
        /**
         * Locale.US keeps the digits and format of these keys fixed whatever the device locale is;
         * the formatters are shared and not safe for concurrent use.
         */
        private val monthFormat = SimpleDateFormat("yyyy-MM", Locale.US)
        private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        /** Reloads the event days of [year] for the picked filters. */
        @Suppress("UNCHECKED_CAST")
        fun updateAt(viewModel: CalendarViewModel, year: Int, filters: List<*>) =
            viewModel.applyFilters(year, filters as List<Any>)
    }

    override fun onCleared() {
        dayStates.removeSource(getObserverKey())
    }
}
