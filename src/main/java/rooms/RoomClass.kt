package rooms

/** The class picked in the rooms menu: only its name and id reach the select coroutines. */
data class RoomClass(
    val name: String,
    val id: String
)
