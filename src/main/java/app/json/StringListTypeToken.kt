package app.json

/**
 * Subclass that keeps the `List<String>` type argument available at runtime for Gson.
 */
internal class StringListTypeToken : com.google.gson.reflect.TypeToken<List<String>>()
