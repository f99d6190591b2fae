/*
 * Converts a JSON string column to a list of strings and back, using one Gson instance for both
 * directions.
 */
package app.json

import com.google.gson.Gson

/**
 * Lenient parser that converts a JSON string into a `List<String>`, returning an empty list on
 * any malformed input rather than throwing.
 */
internal class StringListParser {

    private val gson = Gson()

    fun parseStringList(value: String?): List<String> = try {
        // The type token keeps String as the element type, so Gson builds a list of strings rather
        // than untyped values.
        gson.fromJson<List<String>>(value, StringListTypeToken())
    } catch (e: Exception) {
        listOf()
    }

    /**
     * The reverse of parseStringList, for writing the list to its column.
     */
    fun toJson(list: List<String>?): String = gson.toJson(list.orEmpty())
}
