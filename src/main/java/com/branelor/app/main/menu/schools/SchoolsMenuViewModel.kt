/*
 * Holds the state of the schools menu: the loaded schools, the current school, a combined busy
 * flag and the localized labels shown in the menu. Schools and the current school come from the
 * use cases' flows converted to LiveData, so they update only while something observes them. Each
 * label is built once, at construction, by filling a string resource template with the schools
 * label through formatTitle. Construction sets loading to true, then a coroutine refreshes the
 * subtitle and sets loading back to false.
 */
package com.branelor.app.main.menu.schools

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.branelor.palmsc.R
import app.core.common.NavigationViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import app.prefs.SecurePrefs
import domain.School
import resources.ResourceProvider
import app.repository2.CurrentSchoolUseCase
import app.repository2.SchoolDataSource
import app.repository2.SchoolDataUseCase
import state.DataState
import javax.inject.Inject

class SchoolsMenuViewModel @Inject constructor(
    val sharedPreferencesManager: SecurePrefs,
    resourceProvider: ResourceProvider,
    schoolsUseCase: SchoolDataUseCase,
    val currentSchoolUseCase: CurrentSchoolUseCase,
) : NavigationViewModel() {
    /**
     * Exposes the injected use case under the SchoolDataSource type.
     */
    val schoolsUseCase: SchoolDataSource = schoolsUseCase
    // The schools of each successful load; a failed load leaves the list as it was.
    @Suppress("UNCHECKED_CAST")
    val schools = schoolsUseCase.observeSchool().mapNotNull { state -> (state as? DataState<*>)?.data as List<School>? }.asLiveData()
    val mediator = MediatorLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val currentSchool = currentSchoolUseCase.observeSchools().map { it }.asLiveData()
    val title = MutableLiveData(resourceProvider.resources.getString(R.string.my_schools_title))
    val subtitle = MutableLiveData(resourceProvider.schoolsLabel())
    val seeMySchools =
        MutableLiveData(
            resourceProvider.resources.getString(R.string.see_my_schools)
                .formatTitle(resourceProvider.resources.getString(R.string.my_schools_title))
        )
    val seeAllSchools =
        MutableLiveData(resourceProvider.resources.getString(R.string.see_all_schools).formatTitle(resourceProvider.schoolsLabel()))
    val selectSchoolsLabelState =
        MutableLiveData(resourceProvider.resources.getString(R.string.select_your_schools).formatTitle(resourceProvider.schoolsLabel()))
    /**
     * The same LiveData object as selectSchoolsLabelState, so a value set on one shows through the
     * other.
     */
    val selectSchoolsLabel = selectSchoolsLabelState
    val customizeMenuText =
        MutableLiveData(
            resourceProvider.resources.getString(R.string.customize_the_menu_by_choosing_the_schools)
                .formatTitle(resourceProvider.schoolsLabel())
        )
    val customizeMenuLabel = customizeMenuText
    val selectedSchools = ArrayList<School>()

    init {
        loading.postValue(true)
        // The mediator reports busy while schools has not yet delivered a list or loading is true.
        // For example, loading false with schools.value still null gives true. It is recomputed
        // only when loading changes, reading schools.value at that moment, and only while the
        // mediator has an observer.
        mediator.addSource(loading.map { loadingValue -> schools.value == null || loadingValue == true }) { isLoading ->
            mediator.postValue(isLoading)
        }

        this.viewModelScope.launch {
            subtitle.value = resourceProvider.schoolsLabel()
            loading.postValue(false)
        }
    }

    companion object {
        /**
         * Fills the receiver's format specifiers with replacer through String.format, using the
         * default locale.
         */
        private fun String.formatTitle(replacer: String): String {
            return String.format(this, replacer)
        }
    }
}
