/*
 * Supplies the dining screen's data: school and section feeds and the disclaimer as LiveData, plus
 * a paged menu flow. The selected menu is looked up by id in the menuItems list.
 */
package com.branelor.media.dining.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.core.common.NavigationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import datasource.DiningMenuItemDataSourceFactory
import domain.GetDisclaimerUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import mapper.MenuItemDTOToMenuItemMapper
import app.menu2.Menu
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository

@HiltViewModel
class DiningViewModel @Inject constructor(
    val dataSourceFactory: DiningMenuItemDataSourceFactory,
    private val mapper: MenuItemDTOToMenuItemMapper,
    currentSchoolUseCase: CurrentSchoolUseCase,
    currentSectionUseCase: FeedRepository,
    getDisclaimerUseCase: GetDisclaimerUseCase
) : NavigationViewModel() {
    @JvmField
    val currentSchool = currentSchoolUseCase.observeSchools().asLiveData()
    @JvmField
    val currentSection = currentSectionUseCase.schoolFeed().asLiveData()

    private val _loadingState = MutableLiveData<Menu>()
    @JvmField
    val loadingState = _loadingState
    private val _selectedItem = MutableLiveData<Menu>()
    val selectedItem = _selectedItem
    private val _menuItems = MutableLiveData<List<Menu>>()
    val menuItems = _menuItems

    /**
     * The page size and initial load are both 20, so the first load matches later pages, and
     * placeholders are off, so the list holds only loaded items. cachedIn keeps loaded pages for
     * the life of viewModelScope, so a new collector reuses them instead of reloading.
     */
    val pagedItems: Flow<PagingData<Menu>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            initialLoadSize = 20
        ),
        pagingSourceFactory = {
            // Paging needs a new source for each refresh.
            dataSourceFactory.create()
        }
    ).flow.cachedIn(viewModelScope)
    val disclaimer = getDisclaimerUseCase().asLiveData()

    fun selectItemById(id: Long?) {
        // If the list is unset or no id matches, the selection becomes null; for example, id 5 in
        // a list with ids 3 and 5 selects the second item.
        _selectedItem.value = _menuItems.value?.find { id == it.id }
    }
}
