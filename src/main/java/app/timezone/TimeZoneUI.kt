/*
 * Holds a time zone's display name, its UTC offset as an integer and the boolean flag
 * canonicalName.
 */
package app.timezone

data class TimeZoneUI(
    val name: String,
    val utcOffset: Int,
    val canonicalName: Boolean
)
