package roomsmenu

import app.classes.ClassBadgeInfo
import app.classes.ClassFeatureType
import app.classes.ClassItemUI
import app.menu.ClassMenuItem
import app.prefs.UiState
import badges.BadgeRecord
import badges.BadgeType
import app.pririlor.coroutines.countMatchedWards
import com.branelor.pririlor.RoomsMenuViewModel

/**
 * Gets the latest selected class, class list, selected tab and badges together: the class
 * entries get each class's unread count and the selected mark, the tabs of the selected class
 * get their counts, and whether the listed classes have unread badges is noted.
 */
@Suppress("UNCHECKED_CAST")
class RoomsBadgesCollector(
    val viewModel: RoomsMenuViewModel,
    val completion: Any?
) : suspend (Array<Any?>) -> Unit {

    override suspend fun invoke(values: Array<Any?>) {
        val selected = (values[0] as UiState<ClassItemUI>).data
        val classes = values[1] as List<ClassItemUI>
        val selectedTab = (values[2] as ClassBadgeInfo).featureType
        val badges = values[3] as List<BadgeRecord>

        viewModel.selectedClassId.value = selected.id
        viewModel.resultFlow.value = classes.map { item ->
            ClassMenuItem(item.id, item.title, badges.filter { it.classId == item.id }.sumOf { it.count }, item.id == selected.id)
        }
        viewModel.updateClasses(
            if (selected.id.isEmpty()) emptyList()
            else viewModel.classesViewModel.buildTabList().map { tab ->
                viewModel.chatMapper.toMenuFeature(
                    tab,
                    badges.filter { it.classId == selected.id && featureOf(it.type) == tab.featureType }.sumOf { it.count },
                    selectedTab
                )
            }
        )
        countMatchedWards(viewModel, badges, classes)
    }

    private fun featureOf(type: BadgeType): ClassFeatureType? = when (type) {
        BadgeType.STREAMS -> ClassFeatureType.STREAMS
        BadgeType.CLASSWORK -> ClassFeatureType.CLASSWORK
        BadgeType.UNKNOWN -> null
    }
}
