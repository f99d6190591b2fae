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
import model.DiningMenu
import app.repository2.CurrentSchoolUseCase
import usecase.CurrentSectionUseCase

@HiltViewModel
class DiningViewModel @Inject constructor(
    private val diningDataSourceFactory: DiningMenuItemDataSourceFactory,
    private val mapper: MenuItemDTOToMenuItemMapper,
    currentSchoolUseCase: CurrentSchoolUseCase,
    currentSectionUseCase: CurrentSectionUseCase,
    getDisclaimerUseCase: GetDisclaimerUseCase
) : NavigationViewModel() {
    val currentSchool = currentSchoolUseCase().asLiveData()
    val currentSection = currentSectionUseCase().asLiveData()

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState = _loadingState
    private val _selectedItem = MutableLiveData<DiningMenu>()
    val selectedItem = _selectedItem
    private val _menuItems = MutableLiveData<List<DiningMenu>>()

    /**
     * Pages of 20 with the first load also 20; placeholders are off, so the list holds only loaded
     * items.
     */
    val pagedItems: Flow<PagingData<DiningMenu>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            initialLoadSize = 20
        ),
        pagingSourceFactory = {
            diningDataSourceFactory
        }
    ).flow.cachedIn(viewModelScope)
    val disclaimer = getDisclaimerUseCase().asLiveData()

    /**
     * Nothing here fills _menuItems, so the lookup only matches once that list has been set;
     * otherwise the selection becomes null.
     */
    fun selectItemById(id: Long?) {
        _selectedItem.value = _menuItems.value?.find { id == it.id }
    }
}
