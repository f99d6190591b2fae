package mappers

import app.classes.ClassBadgeInfo
import app.classes.ClassFeatureType
import app.menu.FeatureMenuItem
import com.branelor.palmsc.R

/** Maps a section (tab) of the selected class to its entry in the rooms menu. */
class RoomsSectionsMapper {

    fun toMenuFeature(feature: ClassBadgeInfo, badgeCount: Int, selected: ClassFeatureType): FeatureMenuItem =
        FeatureMenuItem(
            when (feature.featureType) {
                ClassFeatureType.STREAMS -> R.string.title_stream_fragment
                ClassFeatureType.CLASSWORK -> R.string.classwork
                ClassFeatureType.MATERIALS -> R.string.materials
                ClassFeatureType.MESSAGES -> R.string.title_messages_list_fragment
                ClassFeatureType.CLASS_INFO -> R.string.title_class_info_fragment
                ClassFeatureType.BEHAVIOR -> R.string.title_behavior_fragment
                ClassFeatureType.FORMS -> R.string.forms_v2_section_name
                ClassFeatureType.LOGIN -> R.string.title_login_fragment
            },
            R.drawable.ic_rooms_menu_feature_checked,
            badgeCount,
            feature.featureType,
            feature.featureType == selected,
        )
}
