/*
 * Holds one string field, fake, which defaults to an empty string.
 */
package storage

data class EventMeta(
    val fake: String = ""
)
