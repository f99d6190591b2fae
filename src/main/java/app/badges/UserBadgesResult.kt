package app.badges

import com.apollographql.apollo3.api.Query

data class UserBadgesResult(val userBadges: GetUserBadges?) : Query.Data {
    /**
     * Prints in the "Data(getUserBadges=...)" form rather than the default data class text.
     */
    override fun toString(): String = "Data(getUserBadges=$userBadges)"
}
