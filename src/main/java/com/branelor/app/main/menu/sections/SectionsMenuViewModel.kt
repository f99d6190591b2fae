package com.branelor.app.main.menu.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.core.common.NavigationViewModel
import app.core.FormsRepository
import mapping.DomainRepositoryMapWithFormsUseCase
import app.holders.SectionsMenuLiveDataMerger
import app.holders.SectionsMenuLoadCoroutine
import prefs.SharedPreferencesManager
import app.repository2.CurrentSchoolUseCase
import usecase.CurrentSectionUseCase

class SectionsMenuViewModel constructor(
    val formsRepository: FormsRepository,
    val mapper: DomainRepositoryMapWithFormsUseCase,
    val sharedPreferencesManager: SharedPreferencesManager,
    currentSchoolUseCase: CurrentSchoolUseCase,
    val currentSectionUseCase: CurrentSectionUseCase
) : NavigationViewModel() {



    lateinit var sections: List<Section>
    val currentSchool: LiveData<School?> = currentSchoolUseCase.observeSchools().asLiveData()

    /**
     * The liveData block runs only while something observes it, here through combinedState.
     */
    private val refreshTimer = liveData(block = SectionsMenuLoadCoroutine(this))

    /**
     * Both sources feed one merged pair, so the view gets a single update whether the school
     * changes or the refresh block emits.
     */
    val combinedState = MediatorLiveData<Pair<School?, Request?>>().apply {
        addSource(currentSchool, SectionsMenuLiveDataMerger(this, this@SectionsMenuViewModel, 0))
        addSource(refreshTimer, SectionsMenuLiveDataMerger(this, this@SectionsMenuViewModel, 1))
    }

    private val backingState = MutableLiveData<RequestState>()
    /**
     * Exposes the mutable holder itself, so callers outside can also post values.
     */
    val state = backingState
}
