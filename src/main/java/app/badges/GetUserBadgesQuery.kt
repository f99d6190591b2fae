package app.badges

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * # Query getUserBadgesQuery
 *
 * ## Query document
 * 
 * ```
 * query getUserBadgesQuery($user_id: String!, $client_id: String!) {
 * getUserBadges(user_id: $user_id, client_id: $client_id) {
 * badges
 * class_id
 * client_id
 * total_badges
 * user_id
 * }
 * }
 * ```
 */
class GetUserBadgesQuery(
  /**
   * The user_id is used as a criteria to pull the badges.
   */
  public val user_id: String,
  /**
   * The client_id is used as a second criteria to pull the badges.
   */
  public val client_id: String,
) : Query<UserBadgesResult> {
  
  override fun document(): String = TYPE

  /**
   * The response adapter is wrapped so callers get a loading state for this query's result type.
   */
  override fun adapter(): Adapter<UserBadgesResult> = GetUserBadgesQuery_ResponseAdapter.Data.obj()

  /**
   * Writes both variables by name; the keys must match $user_id and $client_id in TYPE or the
   * server cannot bind them.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("user_id")
    StringAdapter.toJson(writer, customScalarAdapters, user_id)
    writer.name("client_id")
    StringAdapter.toJson(writer, customScalarAdapters, client_id)
  }

  override fun rootField(): CompiledField = BadgesSelections.query(GetUserBadgesQuery_ResponseAdapter.ROOT, BadgesSelections.USER_BADGES_FIELDS)

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Equality and hash use only the two variables, so two queries for the same user and client
   * count as the same request.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetUserBadgesQuery) return false

    if (user_id != other.user_id) return false
    if (client_id != other.client_id) return false

    return true
  }

  override fun hashCode(): Int {
    var result = user_id.hashCode()
    result = 31 * result + client_id.hashCode()
    return result
  }

  override fun toString(): String {
    return "${"GetUserBadgesQuery"}(user_id=$user_id, client_id=$client_id)"
  }

  public companion object {
    /**
     * The string representation of this query.
     */
    public val TYPE: String = "query getUserBadgesQuery(\$user_id: String!, \$client_id: String!) { getUserBadges(user_id: \$user_id, client_id: \$client_id) { badges class_id client_id total_badges user_id } }"

    /**
     * Fixed identifier sent with the request; it must change whenever TYPE changes, or it will no
     * longer match the document it names.
     */
    public val OPERATION_ID: String =
        "1532d95873b9465cb4266148bede2e70d970d080350a49000e4d772143d8cbba"

    public val OPERATION_NAME: String = "getUserBadgesQuery"
  }
}
