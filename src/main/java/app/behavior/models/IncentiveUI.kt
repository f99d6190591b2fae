package app.behavior.models

/** A reward the student can redeem: its value in [points], and whether the balance affords it. */
data class IncentiveUI(
    val points: Int,
    val id: String,
    val name: String,
    val imageUrl: String,
    val isRedeemable: Boolean,
)
