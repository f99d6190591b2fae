package badges

/** The unread count of one kind ([badgeType]) of a class's content for the signed-in user. */
data class BadgeRecord(
    val classId: String,
    val badgeType: String,
    @JvmField
    val count: Int,
) {
    val type: BadgeType get() = BadgeType.of(badgeType)
}
