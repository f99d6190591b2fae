package app.badgedata

import app.badges.api.BadgeMapTypeToken
import badges.BadgeRecord
import com.branelor.badges.remote.models.BadgeDTO
import com.branelor.badges.remote.models.BadgeSubscriptionCommand
import com.google.gson.Gson
import java.util.UUID

/** Badges between their JSON forms (query result, socket frames) and [BadgeRecord]. */
class BadgeMapper {

    private val gson = Gson()

    /**
     * The badges JSON of a query result (a map of badges, as text or already read) as records;
     * badges without class or type are dropped.
     */
    fun mapUserBadges(badges: Any?): List<BadgeRecord> {
        val json = when (badges) {
            null -> return emptyList()
            is String -> badges
            else -> gson.toJson(badges)
        }
        val map: Map<String, BadgeDTO>? = gson.fromJson(json, BadgeMapTypeToken().type)
        return map.orEmpty().values.mapNotNull { toRecord(it) }
    }

    /** The badge an update frame's body carries, or null when it names none. */
    fun mapBadgeUpdate(body: String): BadgeRecord? = toRecord(gson.fromJson(body, BadgeDTO::class.java))

    /** The frame that starts the badge subscription [id] of user [userId] in client [clientId]. */
    fun createSubscriptionMessage(clientId: String, userId: String, accessToken: String, host: String, id: UUID): String {
        val data = gson.toJson(
            mapOf(
                "query" to SUBSCRIPTION,
                "variables" to mapOf("user_id" to userId, "client_id" to clientId),
            )
        )
        val authorization = mapOf("Authorization" to accessToken, "host" to host)
        return gson.toJson(
            BadgeSubscriptionCommand(
                id = id.toString(),
                payload = BadgeSubscriptionCommand.Payload(data, BadgeSubscriptionCommand.Extensions(authorization)),
            )
        )
    }

    private fun toRecord(dto: BadgeDTO?): BadgeRecord? {
        val classId = dto?.classId ?: return null
        val badgeType = dto.badgeType ?: return null
        return BadgeRecord(classId, badgeType, dto.count ?: 0)
    }

    companion object {
        const val SUBSCRIPTION =
            "subscription onUpdateBadge(\$user_id: String!, \$client_id: String!) { onUpdateBadge(user_id: \$user_id, client_id: \$client_id) { badge_type badges class_id client_id user_id } }"
    }
}
