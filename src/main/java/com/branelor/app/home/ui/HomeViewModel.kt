package com.branelor.app.home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.menu2.Menu
import kotlinx.coroutines.launch

import app.notifications3.GetNotificationGroupsUseCase

import app.core.common.NavigationViewModel

import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository

import app.assessment.data.RemoteSourceMapper

import repository.ThemeRepository

import app.events.EventItem as Events
import app.prefs.Event as EffectWrapper
import app.prefs.Resource as DataState
import app.prefs.SuccessState
import app.prefs.ErrorState
import app.prefs.LoadingState
import com.branelor.app.home.provider.api.models.AlertResponse
import domain.AthleticsFilterEvent as Section
import feed.CombinedFeed

class HomeViewModel(
    val homeFeedRepository: RemoteSourceMapper,
    val branelorSchoolAppRepository: ThemeRepository,
    currentSchoolUseCase: CurrentSchoolUseCase,
    val currentSectionUseCase: FeedRepository,
    val getNotificationGroupsUseCase: GetNotificationGroupsUseCase
) : NavigationViewModel() {

    val currentSchool = currentSchoolUseCase.observeSchools().asLiveData()

    /**
     * The backing fields stay private and mutable while the public views expose them.
     */
    private val _items: MutableLiveData<DataState<ArrayList<CombinedFeed>>> =
        MutableLiveData()
    val items: LiveData<DataState<ArrayList<CombinedFeed>>> = _items


    private val _events: MutableLiveData<DataState<List<Events>>> =
        MutableLiveData()
    /**
     * Exposed as mutable, so observers can also post to it directly.
     */
    val events: MutableLiveData<DataState<List<Events>>> = _events

    private val _refresh: MutableLiveData<DataState<EffectWrapper<Boolean>>> = MutableLiveData()
    val refresh: MutableLiveData<DataState<EffectWrapper<Boolean>>> = _refresh
    /**
     * Only this source feeds the paired list that the fragment shows.
     */
    private val sections = MutableLiveData<DataState<List<Section>>>()
    private val _alerts: MutableLiveData<DataState<ArrayList<AlertResponse>>> =
        MutableLiveData()
    val alerts: LiveData<DataState<ArrayList<AlertResponse>>> = _alerts

    // Groups the loaded sections two by two; an odd last section is paired with null
    val mappedSections = sections.map { dataState: DataState<List<Section>> ->
        val pairs: MutableList<Pair<Section?, Section?>> = mutableListOf()
        // Loading or error states, and a null data list, all map to an empty pair list, which the
        // fragment shows as the empty state.
        if (dataState is SuccessState) {
            dataState.data?.let {
                for (i in it.indices) {
                    // Only even indices start a pair, so odd indices are skipped; for example five
                    // sections give (0,1), (2,3), (4,null).
                    val pair = if (i % 2 == 0) {
                        val section: Section = it[i]
                        if (i + 1 < it.size) Pair<Section?, Section?>(
                            section,
                            it[i + 1]
                        ) else Pair<Section?, Section?>(section, null)
                    } else continue
                    pairs.add(pair)
                }
            }
        }
        pairs
    }

    /** The combined feed items of [items] once loaded; empty while loading or after an error. */
    val feeds: LiveData<List<CombinedFeed>> = items.map { (it as? SuccessState)?.data.orEmpty() }

    /** The live feed posts among [feeds]: every item that is not a news article (ValsaLinAdapter's split). */
    val liveFeedItems: LiveData<List<CombinedFeed>> = feeds.map { list -> list.filter { it.source != "article" } }

    /** The dining menu the home screen shows (breakfast, lunch and dinner rows). */
    val menu: MutableLiveData<Menu> = MutableLiveData()

    private val _refreshing = MutableLiveData(false)

    /** True while the home sections load. */
    val refreshing: LiveData<Boolean> = _refreshing

    /** A pull to refresh puts Unit here; each value loads the home sections again. */
    val sitePermission: MutableLiveData<Unit> = MutableLiveData()

    private val refreshObserver = Observer<Unit> { loadSections() }

    // Each school selected (the first one too) has its own home: its sections load again.
    private val schoolObserver = Observer<Any?> { loadSections() }

    init {
        sitePermission.observeForever(refreshObserver)
        currentSchool.observeForever(schoolObserver)
    }

    /**
     * Opens a home section as the sections menu does: the section becomes the selected one, and
     * MainActivity opens its tab.
     */
    fun openSection(directions: NavDirections) {
        viewModelScope.launch { currentSectionUseCase.applySchool(directions.arguments.getLong("sectionId")) }
    }

    /** Loads the school's home sections through [homeFeedRepository] into [sections]. */
    fun loadSections() {
        viewModelScope.launch {
            _refreshing.value = true
            // No loading state in between: the fragment shows its empty text for any empty list.
            sections.value = try {
                val response = homeFeedRepository.cloudDataSource.getHomeSection()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    SuccessState(homeFeedRepository.mapper.map(body))
                } else {
                    ErrorState(message = response.message(), errorCode = response.code())
                }
            } catch (e: Exception) {
                ErrorState(message = e.message.orEmpty())
            }
            _refreshing.value = false
        }
    }

    override fun onCleared() {
        sitePermission.removeObserver(refreshObserver)
        currentSchool.removeObserver(schoolObserver)
    }
}
