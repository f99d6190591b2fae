package com.branelor.media.news.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.core.common.NavigationViewModel
import com.branelor.media.news.ui.model.NewsUI
import db.DiningRepositoryMapper
import domain.AthleticsFilterEvent
import domain.SectionFilter
import files.FilesRetrofitHolder
import ib.NewsPagingSource
import kotlinx.coroutines.flow.Flow

/**
 * The news list: the articles of the selected school's news section, narrowed to one of its
 * filters when chosen. Built by the view-model component with the news repository and the section
 * use case ([repository]) and its module ([mapper]).
 */
class NewsViewModel(
    val repository: DiningRepositoryMapper,
    val mapper: FilesRetrofitHolder,
) : NavigationViewModel() {

    /** The filter the next paging source loads with and the source loading now. */
    class PagingSourceState {
        var selectedId: Long? = null
        var job: Any? = null
    }

    val classItemBinding = PagingSourceState()

    /** The selected section; its filters are the ones offered. */
    val currentDistrict: LiveData<AthleticsFilterEvent> = repository.currentSectionUseCase.schoolFeed().asLiveData()

    val filterItems = MutableLiveData<List<SectionFilter>>(emptyList())

    private val selectedFilter = MutableLiveData<SectionFilter?>()

    /** The chosen filter (null: all articles); the fragment reloads and marks its menu by it. */
    val errorData: LiveData<SectionFilter?> = selectedFilter

    val isNewsEmpty = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val hasFailedToLoadNews = MutableLiveData(false)

    // Pages are numbered, so the first load asks for one page's size like the others.
    val newsArticles: Flow<PagingData<NewsUI>> = Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) {
        NewsPagingSource(repository, classItemBinding.selectedId).also { classItemBinding.job = it }
    }.flow.cachedIn(viewModelScope)

    val pagingData: Flow<PagingData<NewsUI>> get() = newsArticles

    /** Chooses the filter with [id] among the offered ones; null (or an unknown id) clears it. */
    fun setSelectedFilter(id: Long?) {
        selectedFilter.value = filterItems.value?.firstOrNull { it.id == id }
    }

    /** Loads the articles again, from the first page, with the section and filter chosen now. */
    fun searchNewsArticles() {
        (classItemBinding.job as NewsPagingSource?)?.invalidate()
    }
}
