/*
 * Supplies the forms list screen with three things: paged forms from SearchHolder's paging
 * sources, the current school as LiveData, and navigation to a form's details.
 */
package com.branelor.media.sytalix.ui

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository2.CurrentSchoolUseCase
import app.core.common.NavigationViewModel
import app.search.SearchHolder
import model.FormV2Item
import app.sytalix.list.ActionFormsV2ListToFormV2DetailsFragment
import xt.DiningFeedMapper

@HiltViewModel
class FormsV2ListViewModel @Inject constructor(
    val formsDataSourceFactory: SearchHolder,
    private val mapper: DiningFeedMapper,
    currentSchoolUseCase: CurrentSchoolUseCase
) : NavigationViewModel() {

    val currentSchool =
        currentSchoolUseCase.observeSchools().asLiveData()

    /**
     * Loads 30 rows per page, the first page too; without placeholders the adapter counts only
     * loaded rows.
     */
    private fun createForms() =
        Pager(
            PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = { formsDataSourceFactory.create() }
        )
            .flow
            .cachedIn(viewModelScope)

    /**
     * Built once per view model; cachedIn keeps loaded pages in viewModelScope so a new collector,
     * such as a recreated view, gets them without reloading.
     */
    val forms = createForms()

    /** Opens the details of the form of this row. */
    fun onFormSelected(item: FormV2Item) {
        navigate(ActionFormsV2ListToFormV2DetailsFragment(item.form, false))
    }

}
