package common

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of a rooms-menu feature row (item_rooms_menu_class_feature): notification badge,
 * container, icon check box and name; [kind] is the row kind the adapter passes.
 */
class FeatureItemBinding(
    val root: ConstraintLayout,
    val badge: Any,
    val container: Any,
    val checkBox: Any,
    val nameText: Any,
    val kind: Int
)
