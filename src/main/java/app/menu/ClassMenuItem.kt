/*
 * Data holder for a class entry in a menu, with its unread badge count and whether it is selected.
 */
package app.menu

data class ClassMenuItem(
    val classId: String,
    val className: String,
    val badgeCount: Int,
    val selected: Boolean
) {
    override fun toString(): String {
        return buildString {
            // The log text uses the label ItemMenuClassUI and the key isSelected, not the class
            // and property names.
            append("ItemMenuClassUI(")
            append("classId=$classId, ")
            append("className=$className, ")
            append("badgeCount=$badgeCount, ")
            append("isSelected=$selected)")
        }
    }
}
