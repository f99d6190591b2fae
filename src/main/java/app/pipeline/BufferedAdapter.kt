package app.pipeline

import app.format.JsonTokens
import app.json.JsonReader
import app.json.MapJsonReader

/**
 * Adapter that decorates [wrappedAdapter] with a buffered reader.
 *
 * @param wrappedAdapter The adapter to decorate
 * @param buffered The flag defining whether to buffer or not the Json input.
 */
class BufferedAdapter<T>(
    private val wrappedAdapter: RequestHandler<T>,
    private val buffered: Boolean,
) : RequestHandler<T> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: RequestContext): T {
        val bufferedReader = when {
            // A MapJsonReader already holds its input as a map, so it is used as is.
            buffered -> when (reader) {
                is MapJsonReader -> reader //already buffered
                else -> {
                    val token = reader.peek()
                    // Only an object can be buffered; any other token throws IllegalStateException
                    // naming that token.
                    check(token == 3) { "Failed to buffer json reader, expected `BEGIN_OBJECT` but found `${JsonTokens.tokenName(token)}` json token" }
                    // The path is taken before the object is read, so the buffered reader reports
                    // paths from where the object began.
                    val startPosition = reader.getPath()
                    @Suppress("UNCHECKED_CAST")
                    val buffer = com.bumptech.glide.e_2.Z(reader) as Map<String, Any?>
                    MapJsonReader(startPosition, buffer)
                }
            }

            else -> reader
        }
        // The wrapped adapter reads only the object's fields.
        bufferedReader.beginObject()
        // endObject() runs only after fromJson returns normally.
        return wrappedAdapter.fromJson(bufferedReader, customScalarAdapters).also { bufferedReader.endObject() }
    }
}
