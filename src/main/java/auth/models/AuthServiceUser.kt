package auth.models

data class AuthServiceUser(
    val client: Int,
    val email: String,
    val avatar: String,
    val roomsRole: String,
    val pendingTermsOfUse: Boolean
) {
    /**
     * Only the exact lowercase string "guardian" counts; any other case or value gives false.
     */
    val isGuardian: Boolean
        get() = roomsRole == "guardian"

    /**
     * Whether the account gets the behaviour notes tab: the teachers' notes are about the selected
     * ward, and a reply goes out to the teacher for that ward, so it is a guardian's (staff
     * accounts are turned away at sign-in, LoginSubmitJob).
     */
    fun isStaff(): Boolean = isGuardian

    /**
     * The no-argument form leaves pendingTermsOfUse true, so a blank user still counts as owing
     * terms acceptance.
     */
    constructor() : this(0, "", "", "", true)

    // Hash and text list the fields email first, client after roomsRole.
    override fun hashCode(): Int {
        // Hand-written order differs from the declared order, so the hash differs from a generated
        // one even though equals still compares all five fields.
        var result = email.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + roomsRole.hashCode()
        result = 31 * result + client
        result = 31 * result + if (pendingTermsOfUse) 1 else 0
        return result
    }

    override fun toString(): String =
        "AuthServiceUser(email=$email, avatar=$avatar, roomsRole=$roomsRole, client=$client, pendingTermsOfUse=$pendingTermsOfUse)"
}
