/*
 * Data holder for a feature entry in a menu, with string and drawable resources, a badge count,
 * the feature type and the selection flag.
 */
package app.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.classes.ClassFeatureType

data class FeatureMenuItem(
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int,
    val badgeCount: Int,
    val type: ClassFeatureType,
    val selected: Boolean,
) {
    override fun toString() = buildString {
        append("ItemMenuFeatureUI(")
        // Prints the raw integer resource ids, not the resolved text or drawable.
        append("name=$nameRes, ")
        append("icon=$iconRes, ")
        append("badgeCount=$badgeCount, ")
        append("type=$type, ")
        append("isSelected=$selected)")
    }
}
