package app.behavior.models

/** One row of the behaviour activity log: an incentive given to the student. */
data class ActivityLogUI(
    val id: String,
    val title: String,
    val value: Int,
    val type: String,
    val icon: String,
    val createdAt: String,
)
