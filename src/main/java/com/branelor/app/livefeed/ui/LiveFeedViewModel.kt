/*
 * Keeps the live feed's state: the groups of the current section, the chosen group and a paged
 * post list built from LiveFeedDataSourceFactory. select looks the id up among the groups and sets
 * selectedItemLive. Changing the filter stores the id on the factory and invalidates the current
 * data source, so paging starts again. The data source's coroutine jobs are cancelled when the
 * view model is cleared.
 */
package com.branelor.app.livefeed.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.paging.Config
import androidx.paging.LivePagedListBuilder

import app.core.common.NavigationViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import datasource.LiveFeedDataSourceFactory

import javax.inject.Inject

import app.documents.paging.AttachmentsListing

import app.audio.ChatMapper

import model.ListItemRc

import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository

@HiltViewModel
class LiveFeedViewModel @Inject constructor(
    private val liveFeedDataSourceFactory: LiveFeedDataSourceFactory,
    private val mapper: ChatMapper,
    currentSchoolUseCase: CurrentSchoolUseCase,
    private val currentSectionUseCase: FeedRepository
) : NavigationViewModel() {

    /**
     * Null when no group is chosen or the requested id is not among the current groups.
     */
    private val _selectedItem: MutableLiveData<ListItemRc?> = MutableLiveData()
    /**
     * Exposes the mutable LiveData itself, so holders of this property can also write it.
     */
    val selectedItemLive = _selectedItem

    private val _items: MutableLiveData<List<Any>?> = MutableLiveData()

    @JvmField
    val currentSchool = currentSchoolUseCase.observeSchools().asLiveData()

    @JvmField
    val currentSection = currentSectionUseCase.observeFeed().asLiveData()

    /**
     * Pages hold 20 posts, without placeholders. Each switchMap follows the newest data source the
     * factory emits, so the states track the source made after every invalidation. The lambdas
     * read sourceLiveData.value only when called, so they act on the current source and do nothing
     * before one exists.
     */
    val liveFeedPager =
        AttachmentsListing(
            LivePagedListBuilder(
                liveFeedDataSourceFactory,
                Config(pageSize = 20, enablePlaceholders = false)
            ).build(),
            liveFeedDataSourceFactory.sourceLiveData.switchMap { it.networkState },
            liveFeedDataSourceFactory.sourceLiveData.switchMap { it.initialLoad },
            { liveFeedDataSourceFactory.sourceLiveData.value?.invalidate() },
            { liveFeedDataSourceFactory.sourceLiveData.value?.retryAllFailed() },
            { liveFeedDataSourceFactory.sourceLiveData.value?.clearCoroutineJobs() }
        )

    @JvmField
    val feedPagedList = liveFeedPager.pagedList
    val feedNetworkState = liveFeedPager.refreshState

    override fun onCleared() {
        // Cancels the current data source's coroutine work so loads do not outlive the view model.
        liveFeedPager.clearCoroutineJobs.invoke()
    }

    fun selectLiveFeedItem(starId: Long?) {
        // Every group must be a ListItemRc, or the cast throws. For example, with groups of ids 3
        // and 7, starId 7 selects group 7, while starId 5 leaves nothing selected.
        _selectedItem.value = _items.value?.find { (it as ListItemRc).id == starId} as? ListItemRc
    }

    /** The groups (filters) of the selected section, offered by the filter sheet. */
    val filterItems: androidx.lifecycle.LiveData<List<Any>?> = _items

    /** Takes the groups of the newly selected section. */
    fun updateItems(items: List<Any>?) {
        // Only replaces the list. The current selection stays as it is until the fragment clears
        // it.
        _items.value = items
    }

    /** Loads the feed again, from its first page, with only the posts of the group [id] (all when null). */
    fun filterBySelectedFeedItem(id: Long?) {
        // The id is stored before the refresh so the reloaded pages use the new filter.
        liveFeedDataSourceFactory.filterId = id
        liveFeedPager.refresh.invoke()
    }

    /** Selects the group [id] (none when null). */
    fun select(id: Long?) {
        // Uses the same lookup, so an id missing from the current groups clears the selection.
        selectLiveFeedItem(id)
    }
}
