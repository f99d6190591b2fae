/*
 * Holds the result of the resetBadgeCount mutation as a nullable ResetBadgeCountInput, with value
 * equality, a hash of 0 when it is null, and a toString labelled Data.
 */
package app.badges

import com.apollographql.apollo3.api.Mutation

public class ResetBadgeCountData(
  public val resetBadgeCount: ResetBadgeCountInput?,
) : Mutation.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResetBadgeCountData) return false

    if (resetBadgeCount != other.resetBadgeCount) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = resetBadgeCount?.hashCode() ?: 0
    return result
  }

  public override fun toString(): String {
    return "${"Data"}(resetBadgeCount=$resetBadgeCount)"
  }
}
