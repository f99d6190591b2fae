/*
 * A page of menus with the total page count and its disclaimer.
 */
package app.menu2

data class Menus(
    val menus: List<Menu>,
    val totalPages: Int,
    val disclaimer: Disclaimer
)
