/*
 * Bundles a student's identity and contact details with an integer balance and the list of
 * incentives attached to them.
 */
package app.pbis

data class StudentOverview(
    val personId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String,
    val userId: String,
    val balance: Int,
    val incentives: List<PbisIncentive>
)
