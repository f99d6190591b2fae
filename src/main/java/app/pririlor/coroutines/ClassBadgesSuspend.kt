/*
 * Refreshes the class menu after badge records arrive. It starts a badge sync in the view model
 * scope without waiting for it, then emits the combined result for the current class. It then
 * rebuilds the feature tab list with each tab's badge count, and an empty class ID clears the
 * tabs.
 */
package app.pririlor.coroutines

import androidx.lifecycle.viewModelScope

import badges.BadgeRecord
import classes.ClassInfo
import classes.ClassItemUI
import com.branelor.pririlor.RoomsMenuViewModel
import kotlinx.coroutines.launch
import app.prefs.UiState
import prefs.orZero
import results.combineForClass

suspend fun RoomsMenuViewModel.ClassBadgesSuspend(uiState: UiState<ClassInfo>, badgeRecord: List<BadgeRecord>, selectedClass: ClassItemUI, sortedBadgeRecord: List<BadgeRecord>) {
    // The sync is launched rather than awaited, so the emit and the tab update below run without
    // waiting for it.
    this.viewModelScope.launch { syncBadgeRecords(sortedBadgeRecord, badgeRecord) }
    classesEmitter.emit(uiState.classItem.id.combineForClass(badgeRecord, sortedBadgeRecord))
    // Each tab gets the badge count recorded for the current class and its feature type
    updateClasses(
        if (uiState.classItem.id.isEmpty()) emptyList()
        else classesViewModel.buildTabList().map { classItem ->
            chatMapper.toFeatureMenuItem(
                classItem,
                sortedBadgeRecord.find { record ->
                    uiState.classItem.id == record.classId && classItem.featureType == chatMapper.toFeatureType(record.badgeType)
                }?.count.orZero(),
                classesViewModel.selectedTab
            )
        }
    )
}
