package app.menu2

/**
 * One menu entry; date parts are kept as strings, unparsed.
 */
data class Menu(
    val id: Long,
    val name: String,
    val breakfast: String,
    val lunch: String,
    val dinner: String,
    val date: String,
    val month: String,
    val dayOfWeek: String,
    val dayOfMonth: String
)
