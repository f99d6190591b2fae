/*
 * Supplies the sections menu's data. currentSchool turns the use case's school flow into LiveData,
 * and refreshTimer runs SectionsMenuLoadCoroutine in a liveData builder. combinedState merges both
 * through mergers tagged 0 and 1. state is what the fragment watches in order to navigate up.
 */
package com.branelor.app.main.menu.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.core.common.NavigationViewModel
import app.core.FormsRepository
import app.holders.CurrentSchoolState
import app.holders.SectionsMenuLiveDataMerger
import app.holders.SectionsMenuLoadCoroutine
import app.prefs.SecurePrefs
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository
import com.branelor.media.sytalix.provider.domain.models.FormV2
import domain.School

class SectionsMenuViewModel constructor(
    val formsRepository: FormsRepository,
    val sharedPreferencesManager: SecurePrefs,
    currentSchoolUseCase: CurrentSchoolUseCase,
    val currentSectionUseCase: FeedRepository
) : NavigationViewModel() {



    // The school's forms shown in the menu, once the forms list has loaded.
    var sections: List<FormV2>? = null
    /**
     * asLiveData collects the flow only while this LiveData has active observers.
     */
    val currentSchool: LiveData<School?> = currentSchoolUseCase.observeSchools().asLiveData()

    val refreshTimer = liveData(block = SectionsMenuLoadCoroutine(this))

    /**
     * A MediatorLiveData subscribes to its sources only while it is itself observed, so neither
     * merger runs until something observes it.
     */
    val combinedState = MediatorLiveData<CurrentSchoolState?>().apply {
        addSource(currentSchool, SectionsMenuLiveDataMerger(this, this@SectionsMenuViewModel, 0))
        addSource(refreshTimer, SectionsMenuLiveDataMerger(this, this@SectionsMenuViewModel, 1))
    }

    val backingState = MutableLiveData<Any>()
    /**
     * This is the same MutableLiveData object as backingState, so callers holding state can also
     * post to it.
     */
    val state = backingState
}
