/*
 * Records that one user read one message in one thread at a given timestamp.
 */
package app.entity

data class ReadReceiptEntity(
    val readAtTimestamp: Long,
    val threadId: String,
    val messageId: String,
    val userId: String
){
    // hashCode and toString put the timestamp after the string fields
    override fun hashCode(): Int {
        // Folds all four fields with a multiplier of 31, so receipts that are equal under the
        // generated equals still get the same hash.
        var result = threadId.hashCode()
        result = result * 31 + messageId.hashCode()
        result = result * 31 + userId.hashCode()
        return result * 31 + readAtTimestamp.hashCode()
    }

    override fun toString(): String =
        "ReadReceiptEntity(threadId=$threadId, messageId=$messageId, userId=$userId, readAtTimestamp=$readAtTimestamp)"
}
