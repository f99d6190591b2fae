/*
 * Data holder for a ward (a person) shown in a menu, with identity, display and contact fields and
 * a selection flag that can be changed.
 */
package app.menu

/**
 * selected is a var and a constructor property, so changing it changes equals and hashCode while
 * the item sits in a set or map key.
 */
data class WardMenuItem(
    val userId: String,
    val personId: String,
    val firstName: String,
    val initials: String,
    val email: String,
    val avatarUrl: String,
    var selected: Boolean
) {

    override fun toString(): String {
        return buildString {
            append("ItemMenuWardUI(")
            append("userId=$userId, ")
            append("personId=$personId, ")
            append("firstName=$firstName, ")
            append("initials=$initials, ")
            // The email and avatar URL appear in full in the log text.
            append("email=$email, ")
            append("avatarUrl=$avatarUrl, ")
            append("isSelected=$selected)")
        }
    }
}
