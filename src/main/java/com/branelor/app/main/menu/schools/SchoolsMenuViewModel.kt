package com.branelor.app.main.menu.schools

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.Transformations
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import bindings.AssessmentBindingAdapter
import com.branelor.palmsc.R
import com.bumptech.glide.c_2
import app.core.common.NavigationViewModel
import kotlinx.coroutines.flow.map
import app.prefs.SecurePrefs
import resources.ResourceProvider
import app.repository2.CurrentSchoolUseCase
import app.repository2.SchoolDataUseCase
import usecases.SchoolsSource
import utils.ResultUtils
import javax.inject.Inject

internal class SchoolsMenuViewModel @Inject constructor(
    val sharedPreferencesManager: SecurePrefs,
    resourceProvider: ResourceProvider,
    schoolsUseCase: SchoolDataUseCase,
    private val currentSchoolUseCase: CurrentSchoolUseCase,
) : NavigationViewModel() {
    val schoolsUseCase: SchoolsSource = schoolsUseCase
    val schools = AssessmentBindingAdapter.toLiveData(c_2.t(schoolsUseCase.schools()), null, 3)
    val mediator = MediatorLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val currentSchool = AssessmentBindingAdapter.toLiveData(currentSchoolUseCase.currentSchool().map { it }, null, 3)
    val title = ResultUtils.stateOf(resourceProvider.context.getString(R.string.my_schools_title))
    val subtitle = ResultUtils.stateOf(resourceProvider.schoolsLabel())
    /**
     * Pattern and argument both come from resources, e.g. "See %s" with the title gives "See My
     * Schools".
     */
    val seeMySchools =
        ResultUtils.stateOf(
            resourceProvider.context.getString(R.string.see_my_schools)
                .formatTitle(resourceProvider.context.getString(R.string.my_schools_title))
        )
    val seeAllSchools =
        ResultUtils.stateOf(resourceProvider.context.getString(R.string.see_all_schools).formatTitle(resourceProvider.schoolsLabel()))
    val selectSchoolsLabelState =
        ResultUtils.stateOf(resourceProvider.context.getString(R.string.select_your_schools).formatTitle(resourceProvider.schoolsLabel()))
    val selectSchoolsLabel = selectSchoolsLabelState
    val customizeMenuText =
        ResultUtils.stateOf(
            resourceProvider.context.getString(R.string.customize_the_menu_by_choosing_the_schools)
                .formatTitle(resourceProvider.schoolsLabel())
        )
    val customizeMenuLabel = customizeMenuText
    val selectedSchools = ArrayList<Any>()

    init {
        // Starts as loading so observers see a busy state before the coroutine below finishes.
        loading.i(true)
        // Mediator reports true while the schools list has no value yet or loading is true, so an
        // empty list still counts as loaded.
        mediator.l(Transformations.c(loading) { loadingValue -> schools.d() == null || loadingValue == true }) { isLoading ->
            mediator.i(isLoading)
        }

        // Refreshes the subtitle label and clears loading once this launched block runs on the
        // view model's scope.
        ys.c_2.v(this.viewModelScope, null, 0, {
            subtitle.value = resourceProvider.schoolsLabel()
            loading.i(false)
        }, 3)
    }

    companion object {
        /**
         * The receiver is a format pattern; replacer fills its placeholder, so each string
         * resource must hold exactly one.
         */
        private fun String.formatTitle(replacer: String): String {
            return String.format(this, replacer)
        }
    }
}
