/*
 * Recomputes a MediatorLiveData of CurrentSchoolState whenever an attached source fires. The
 * incoming value is ignored; the view model's current school and refreshTimer values are read
 * instead, with refreshTimer used as the has-forms flag. Action 0 never includes forms, and any
 * other action adds model.sections.
 */
package app.holders

import androidx.lifecycle.MediatorLiveData
import com.branelor.app.main.menu.sections.SectionsMenuViewModel
import kotlin.jvm.internal.Lambda

class SectionsMenuLiveDataMerger(
    private val liveData: MediatorLiveData<CurrentSchoolState?>,
    private val model: SectionsMenuViewModel,
    private val action: Int
) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                (model.currentSchool.value to model.refreshTimer.value).let { (school, hasForms) ->
                    liveData.value = when {
                        // Both values must be non-null, otherwise the mediator is set to null.
                        // Example: school set and refreshTimer true gives
                        // CurrentSchoolState(school, true, null).
                        school != null && hasForms != null -> CurrentSchoolState(
                            school,
                            hasForms,
                            null
                        )
                        else -> {
                            null
                        }
                    }
                }
            }
            else -> {
                // The sections field may still be null here. A null list passes through unchanged,
                // so the state can carry a school without forms.
                val forms = model.sections
                (model.currentSchool.value to model.refreshTimer.value).let { (school, hasForms) ->
                    liveData.value = when {
                        school != null && hasForms != null -> CurrentSchoolState(
                            school,
                            hasForms,
                            forms
                        )
                        school != null && hasForms != null && forms != null -> CurrentSchoolState(
                            school,
                            hasForms,
                            forms
                        )
                        else -> {
                            null
                        }
                    }
                }
            }
        }
    }
}
