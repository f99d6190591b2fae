package app.pipeline

import app.json.JsonReader

/**
 * A decorator adapter that handles optional values
 * @param wrappedAdapter The adapter to decorate with nullable behaviour.
 */
class NullableAdapter<T>(private val wrappedAdapter: RequestHandler<T>): RequestHandler<T?> {
    /**
     * Wrapping twice would add a second null check, so it fails fast instead.
     */
    init {
        check(wrappedAdapter !is NullableAdapter<*>) { "The adapter is already nullable" }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: RequestContext): T? {
        // When peek() returns 10 the value is consumed with nextNull() and null is returned
        // without calling the wrapped adapter.
        return if (reader.peek() == 10) {
            reader.nextNull()
            null
        } else {
            wrappedAdapter.fromJson(reader, customScalarAdapters)
        }
    }
}
