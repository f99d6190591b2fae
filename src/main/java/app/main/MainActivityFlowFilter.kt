/*
 * Wraps a downstream FlowCollector and, depending on caseIndex, either maps each incoming value or
 * forwards it unchanged when view-model state allows. Index 0 turns notification groups into
 * school items. Indexes 1 and 2 check the buttons-enabled, enabled and rooms-view flags at the
 * moment each value is emitted. Every other index lets through only badge records for the selected
 * class.
 */
package app.main

import app.prefs.UiState
import badges.BadgeRecord
import domain.AthleticsFilterEvent
import groups.NotificationGroup
import items.SchoolItem
import app.classes.ClassBadgeInfo
import app.classes.ClassItemUI
import com.branelor.app.main.activity.MainActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes values on to [collector], mapped or filtered by the check that [caseIndex] selects.
 */
class MainActivityFlowFilter(
    private val collector: FlowCollector<Any?>,
    private val viewModel: MainActivityViewModel,
    private val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val groups = value as List<NotificationGroup>
                // List order and size are kept, and each group's name and id become a SchoolItem.
                val mapped = ArrayList<Any?>(groups.size)
                for (group in groups) {
                    mapped.add(SchoolItem(group.name, group.id))
                }
                collector.emit(mapped)
            }
            1 -> {
                val atFilter = value as AthleticsFilterEvent
                // Athletics filter events pass only while buttons are disabled and the enabled
                // state is on.
                if (!viewModel.mutableButtonsEnabled.value && viewModel.enabledState.value) {
                    collector.emit(value)
                }
            }
            2 -> {
                val badge = value as ClassBadgeInfo
                // Class badge info passes only while buttons are enabled and rooms view is on.
                if (viewModel.mutableButtonsEnabled.value && viewModel.roomsViewState.value) {
                    collector.emit(value)
                }
            }
            else -> {
                // Only badges that belong to the currently selected class pass.
                val record = value as BadgeRecord
                // The class state must hold a UiState whose data is a ClassItemUI, or the casts
                // throw.
                val state = viewModel.classesRepository.classState.value as UiState<*>
                val selected = state.data as ClassItemUI
                if (record.classId == selected.id) {
                    collector.emit(value)
                }
            }
        }
    }
}
