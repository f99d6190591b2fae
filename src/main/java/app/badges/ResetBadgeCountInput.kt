/*
 * Carries the five fields that the resetBadgeCount mutation returns. They are compared field by
 * field, so two instances with equal values are equal and hash alike.
 */
package app.badges

public class ResetBadgeCountInput(
  public val badge_type: String,
  public val badges: Any?,
  public val class_id: String,
  public val client_id: String,
  public val user_id: String,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResetBadgeCountInput) return false

    if (badge_type != other.badge_type) return false
    if (badges != other.badges) return false
    if (class_id != other.class_id) return false
    if (client_id != other.client_id) return false
    if (user_id != other.user_id) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = badge_type.hashCode()
    // badges is the only nullable field, so a null value adds 0 before the next multiply by 31.
    result = 31 * result + (badges?.hashCode() ?: 0)
    result = 31 * result + class_id.hashCode()
    result = 31 * result + client_id.hashCode()
    result = 31 * result + user_id.hashCode()
    return result
  }

  public override fun toString(): String {
    return "${"ResetBadgeCount"}(badge_type=$badge_type, badges=$badges, class_id=$class_id, client_id=$client_id, user_id=$user_id)"
  }
}
