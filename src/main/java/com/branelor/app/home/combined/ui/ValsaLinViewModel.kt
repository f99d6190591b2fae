package com.branelor.app.home.combined.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.notifications3.GetNotificationGroupsUseCase as j_2
import app.core.common.NavigationViewModel
import app.repository.ScoreQuery
import app.audio.ChatMapper
import items.SchoolItem
import repository.ThemeRepository
import app.repository2.CurrentSchoolUseCase
import app.ui.diff.ActionValsaLinToNewsDetailsFragment
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.palmsc.R
import gallery.GalleryNavAction
import domain.ChatStatus
import domain.School
import kotlinx.coroutines.launch

class ValsaLinViewModel(
    private val valsaLinDataSourceFactory: ScoreQuery,
    private val schoolAppRepository: ThemeRepository,
    private val mapper: ChatMapper,
    currentSchoolUseCase: CurrentSchoolUseCase,
    private val getNotificationGroupsUseCase: j_2,
) : NavigationViewModel() {
    val schoolAppSettings = schoolAppRepository.schoolApp

    val currentSchool = currentSchoolUseCase().asLiveData()

    val selectedGroup = MutableLiveData<SchoolItem?>()
    private val mutableGroups = MutableLiveData<List<SchoolItem>?>()
    val groups: LiveData<List<SchoolItem>?> = mutableGroups

    init {
        // The stored notification groups are the groups the feed can be filtered by.
        viewModelScope.launch {
            getNotificationGroupsUseCase.getNotificationGroupsFlow().collect { stored ->
                mutableGroups.value = stored.map { SchoolItem(it.name.orEmpty(), it.id) }
            }
        }
    }

    /**
     * Twenty items per page, with the first load also twenty; cachedIn keeps loaded pages across
     * configuration changes for the life of the view model.
     */
    val pagedFeed = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20)) {
        valsaLinDataSourceFactory.create()
    }.flow.cachedIn(viewModelScope)

    fun selectGroup(group: SchoolItem?) {
        // Looks the group up in the current list by id, so a group missing from the list, or a
        // null argument, clears the selection.
        selectedGroup.value = groups.value?.firstOrNull { it.id == group?.id }
        val newGroupId = selectedGroup.value?.id
        // The data source is invalidated only when the id actually changes, so reselecting the
        // same group does not reload the feed.
        if (newGroupId != valsaLinDataSourceFactory.schoolGroupId) {
            valsaLinDataSourceFactory.apply {
                schoolGroupId = newGroupId
                dataSource?.invalidate()
            }
        }
    }

    /** A tapped live feed image opens the gallery at that image. */
    fun onLiveFeedClick(images: Array<String>, position: Int) = navigate(GalleryNavAction(R.id.action_valsaLin_to_gallery, images, position))

    /** A tapped article opens in the news details dialog. */
    fun onNewsClick(item: NewsUI) = navigate(ActionValsaLinToNewsDetailsFragment(item))

    /**
     * Shows the feed of [school]'s combined feed section: its id goes to the paging source
     * (ScoreQuery.startTime), which loads again when it changed.
     */
    fun showSchool(school: School) {
        val sectionId = school.events.firstOrNull { it.status == ChatStatus.COMBINED_FEED }?.id ?: return
        if (valsaLinDataSourceFactory.startTime != sectionId) {
            valsaLinDataSourceFactory.startTime = sectionId
            valsaLinDataSourceFactory.dataSource?.invalidate()
        }
    }

    /** The app's secure prefs, where the feed keeps its notification prompt answers. */
    val preferences get() = schoolAppRepository.prefs
}

/** The selected school, as the use case resolves it (the documents screens await one instead). */
private operator fun CurrentSchoolUseCase.invoke() = observeSchools()
