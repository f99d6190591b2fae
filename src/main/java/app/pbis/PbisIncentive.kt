/*
 * Describes one incentive entry with an integer value, a type, an icon and a creation timestamp
 * kept as a string.
 */
package app.pbis

data class PbisIncentive(
    val id: String,
    val title: String,
    val value: Int,
    val type: String,
    val icon: String,
    val createdAt: String
)
