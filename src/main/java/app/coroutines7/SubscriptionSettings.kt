package app.coroutines7

import com.google.gson.JsonObject
import java.util.Collections

/** A subscription's settings as plain values: booleans, numbers and strings; null for JSON null. */
fun JsonObject.toSettingsMap(): Map<String, Any?> = entrySet().associate { (key, value) ->
    key to when {
        value.isJsonNull -> null
        value.isJsonPrimitive && value.asJsonPrimitive.isBoolean -> value.asBoolean
        value.isJsonPrimitive && value.asJsonPrimitive.isNumber -> value.asNumber
        value.isJsonPrimitive -> value.asString
        else -> value.toString()
    }
}

fun <T> List<T>.asReadOnlyList(): List<T> = Collections.unmodifiableList(this)
