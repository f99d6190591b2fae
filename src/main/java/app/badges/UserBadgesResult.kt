package app.badges

import com.apollographql.apollo3.api.Query

/**
 * The data of [GetUserBadgesQuery]: the user's badges under the key getUserBadges.
 */
data class UserBadgesResult(val userBadges: GetUserBadges?) : Query.Data {
    /**
     * Prints in the "Data(getUserBadges=...)" form rather than the default data class text.
     */
    override fun toString(): String = "Data(getUserBadges=$userBadges)"
}
