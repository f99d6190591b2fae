package groups

import items.SchoolItem

/**
 * A push-notification group of a school. A header row of the group list carries only the school's
 * name and id (see resolveGroupsForSchools); a group row carries its own id as well.
 */
data class NotificationGroup(
    override val name: String,
    val schoolId: Long,
    override val id: Long = 0L,
    var selected: Boolean = false,
    val shouldSubscribe: Boolean = false,
) : SchoolItem(name, id)
