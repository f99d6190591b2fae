/*
 * Builds a liveData block that collects the forms response flow and emits whether the school has
 * any forms. It also caches that flag in shared preferences under school_has_forms_data.
 */
package app.holders

import androidx.lifecycle.LiveDataScope
import app.prefs.SuccessState
import com.branelor.app.main.menu.sections.SectionsMenuViewModel
import com.branelor.media.sytalix.provider.domain.models.FormV2
import formmodels.FormsList
import forms.repository.ResponseMapper
import kotlinx.coroutines.flow.collectLatest

fun SectionsMenuLoadCoroutine(model: SectionsMenuViewModel): suspend LiveDataScope<Boolean>.() -> Unit = {
    ResponseMapper(model.formsRepository, 1, 1, "").stateFlow.collectLatest {
        if (it is SuccessState<*>) {
            // Only forms whose menu visibility is true are kept for the menu. The emitted flag
            // counts all forms, so a school whose forms are all hidden still emits true.
            model.sections = (it.data as FormsList).forms.filter { form: FormV2 ->
                form.schoolAppMenuVisibility == true
            }
            emit((it.data as FormsList).forms.isNotEmpty())
            model.sharedPreferencesManager.setBoolean("school_has_forms_data", (it.data as FormsList).forms.isNotEmpty())
        } else {
            // Any state other than success counts as having no forms and clears the cached flag.
            emit(false)
            model.sharedPreferencesManager.setBoolean("school_has_forms_data", false)
        }
    }
}
