package items

import java.io.Serializable

/** An entry of the selection dialog (a school, a group, a team): its name and id. */
data class SchoolItem(
    val name: String,
    val id: Long,
) : Serializable
