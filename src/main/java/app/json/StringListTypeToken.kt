package app.json

/**
 * Subclass that keeps the `List<String>` type argument available at runtime for Gson.
 */
internal class StringListTypeToken : ep.a_2<List<String>>()
