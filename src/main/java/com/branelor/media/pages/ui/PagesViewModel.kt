/*
 * Holds LiveData for the pages screen: the section from the feed repository, a list state, a
 * loading flag that starts false, and the selected page. Each public name refers to the same
 * object as its mutable counterpart.
 */
package com.branelor.media.pages.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.MediatorLiveData
import app.core.common.NavigationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pagesdomain.GetPagesUseCase
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository

@HiltViewModel
class PagesViewModel @Inject constructor(
    currentSchoolUseCase: CurrentSchoolUseCase,
    currentSectionUseCase: FeedRepository,
    val getPagesUseCase: GetPagesUseCase
) : NavigationViewModel() {

    //region Properties
    private val currentSchool = currentSchoolUseCase.observeSchools().asLiveData()
    val currentSection = currentSectionUseCase.schoolFeed().asLiveData()
    /**
     * It holds no value until something sets one or adds a source.
     */
    val mutableState = MediatorLiveData<List<*>>()
    /**
     * It is the same object as mutableState, so writes to either are seen through both.
     */
    val state = mutableState
    val mutableLoading = MutableLiveData(false)
    val loading = mutableLoading
    /**
     * It holds any type; the fragment passes each value to a PagesUiHandler.
     */
    val selectedPage = MutableLiveData<Any>()
    //endregion
}
