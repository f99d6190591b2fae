/*
 * Reconciles school statuses with the given items: matched schools missing from organizationsState
 * are switched on, and current organizations no longer matched are switched off, one use-case call
 * each.
 */
package app.settings

import items.SchoolItem
import com.branelor.media.settings.ui.SettingsViewModel

suspend fun SettingsViewModel.syncChannels(items: List<SchoolItem>) {
    val list = organizationsState.value ?: emptyList()
    val obj = schoolsState.value ?: emptyList()
    // A school is matched by id alone, so duplicate items still select it once; the later contains
    // checks compare whole objects instead.
    val selectedSchools = obj.filter { s ->
        items.any { o -> o.id == s.id }
    }
    val toAdd = selectedSchools.filter { s -> !list.contains(s) }
    toAdd.forEach { s ->
        schoolsUseCase.updateSchoolStatus(s.id, true)
    }
    val toRemove = list.filter { s -> !selectedSchools.contains(s) }
    toRemove.forEach { s ->
        schoolsUseCase.updateSchoolStatus(s.id, false)
    }
}
