package items

import java.io.Serializable

/**
 * An entry of the selection dialog (a school, a group, a team): its name and id. A push-notification
 * group (groups.NotificationGroup) is one too, so the group lists open in the same dialog.
 */
open class SchoolItem(
    open val name: String,
    open val id: Long,
) : Serializable {
    override fun equals(other: Any?) =
        other is SchoolItem && other.javaClass == javaClass && other.name == name && other.id == id

    override fun hashCode() = 31 * name.hashCode() + id.hashCode()

    override fun toString() = "SchoolItem(name=$name, id=$id)"
}
