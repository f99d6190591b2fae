package app.menu2

/**
 * One menu entry; date parts are kept as strings, unparsed.
 */
data class Menu(
    @JvmField
    val id: Long,
    @JvmField
    val name: String,
    @JvmField
    val breakfast: String,
    @JvmField
    val lunch: String,
    @JvmField
    val dinner: String,
    @JvmField
    val date: String,
    @JvmField
    val month: String,
    @JvmField
    val dayOfWeek: String,
    @JvmField
    val dayOfMonth: String
) {
    // The home feed's binding reads the meals through getters, the dining bindings read the fields.
    fun getBreakfast(): String = breakfast
    fun getLunch(): String = lunch
    fun getDinner(): String = dinner
}
