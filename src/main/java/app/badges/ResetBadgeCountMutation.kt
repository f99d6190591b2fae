/*
 * Describes the resetBadgeCount mutation for the Apollo client. Its four string arguments become
 * the operation variables, and TYPE is the document text. The response is parsed into
 * ResetBadgeCountData through the response adapter. Variable writing goes to
 * ResetBadgeCountMutation_VariablesAdapter, and the root field is built by BadgesSelections. Two
 * instances with the same four arguments are equal and hash alike.
 */
package app.badges

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * # Mutation resetBadgeCount
 *
 * ## Query document
 * Function signature:
 * ```
 * mutation resetBadgeCount($user_id: String!, $client_id: String!, $class_id: String!, $badge_type: String!)
 * ```
 * Body:
 * ```
 * {
 * resetBadgeCount(
 * input: {
 * user_id: $user_id
 * client_id: $client_id
 * class_id: $class_id
 * badge_type: $badge_type
 * }
 * ) {
 * badge_type
 * badges
 * class_id
 * client_id
 * user_id
 * }
 * }
 * ```
 */
class ResetBadgeCountMutation(
  public val user_id: String,
  public val client_id: String,
  public val class_id: String,
  public val badge_type: String,
) : Mutation<ResetBadgeCountData> {
  
  override fun document(): String = TYPE

  /**
   * obj() wraps the Data adapter so that the response is read and written as a JSON object.
   */
  override fun adapter(): Adapter<ResetBadgeCountData> = ResetBadgeCountMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, passing this instance as the source of the variable
    // values.
    ResetBadgeCountMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * Pairs the response adapter's ROOT with the reset-count field selections, so the root field
   * matches the fields that TYPE asks for.
   */
  override fun rootField(): CompiledField = BadgesSelections.mutation(ResetBadgeCountMutation_ResponseAdapter.ROOT, BadgesSelections.RESET_BADGE_COUNT_FIELDS)

  /**
   * Returns the fixed OPERATION_ID, which is the same for every instance whatever its arguments.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResetBadgeCountMutation) return false

    if (user_id != other.user_id) return false
    if (client_id != other.client_id) return false
    if (class_id != other.class_id) return false
    if (badge_type != other.badge_type) return false

    return true
  }

  /**
   * Folds the four arguments in declaration order with the multiplier 31. These are the same
   * fields that equals compares, so equal mutations get equal hashes.
   */
  override fun hashCode(): Int {
    var result = user_id.hashCode()
    result = 31 * result + client_id.hashCode()
    result = 31 * result + class_id.hashCode()
    result = 31 * result + badge_type.hashCode()
    return result
  }

  override fun toString(): String {
    return "${"ResetBadgeCountMutation"}(user_id=$user_id, client_id=$client_id, class_id=$class_id, badge_type=$badge_type)"
  }

  /**
   * TYPE, OPERATION_ID and OPERATION_NAME are shared by all instances. TYPE declares the same four
   * variables that the instance carries as properties.
   */
  public companion object {
    /**
     * The string representation of this mutation.
     */
    public val TYPE: String = "mutation resetBadgeCount(\$user_id: String!, \$client_id: String!, \$class_id: String!, \$badge_type: String!) { resetBadgeCount(input: { user_id: \$user_id client_id: \$client_id class_id: \$class_id badge_type: \$badge_type } ) { badge_type badges class_id client_id user_id } }"

    public val OPERATION_ID: String =
        "2b4ebaa3c67543a99ec11d18d1bc98f4866b4f4bb621198218f3b6d47830d507"

    public val OPERATION_NAME: String = "resetBadgeCount"
  }
}
