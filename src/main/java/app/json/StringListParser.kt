package app.json

import com.google.gson.Gson
import ep.a_2

/**
 * Lenient parser that converts a JSON string into a `List<String>`, returning an empty list on
 * any malformed input rather than throwing.
 */
internal class StringListParser {

    private val gson = Gson()

    fun parseStringList(value: String): List<String> = try {
        gson.e<List<String>>(value, a_2(StringListTypeToken().b))
    } catch (e: Exception) {
        listOf()
    }
}
