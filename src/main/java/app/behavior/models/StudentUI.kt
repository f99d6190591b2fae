package app.behavior.models

/**
 * The student the behaviour overview shows: avatar, name and points [balance]. The overview's line
 * under the name reads the same number as [grade].
 */
data class StudentUI(
    val userId: String,
    val personId: String,
    val avatar: String,
    val name: String,
    val balance: Int,
) {
    val grade: Int get() = balance
}
