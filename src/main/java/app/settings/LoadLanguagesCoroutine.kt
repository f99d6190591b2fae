/*
 * Reads the bundled languages.json asset as UTF-8 and parses it with Gson into a DTO. It then maps
 * each entry to a domain Language, returning null if the read fails.
 */
package app.settings

import android.content.Context

import domain.Language

import com.branelor.media.settings.ui.LanguagesDTO
import com.google.gson.Gson

import java.io.IOException
import java.nio.charset.StandardCharsets

suspend fun loadLanguages(context: Context): List<Language>? {
    return try {
        context.assets.open("languages.json")
            .let { inputStream ->

                val bytes = ByteArray(inputStream.available())

                inputStream.read(bytes)
                inputStream.close()
                String(bytes, StandardCharsets.UTF_8)
            }
            .let {
                Gson().fromJson(it, LanguagesDTO::class.java)
            }
            .let {
                // The result keeps the order of the JSON languages array.
                it.languages.map { language ->
                    Language(name = language.language, code = language.code)
                }.toList()
            }
    } catch (e: IOException) {
        e.printStackTrace()
        // Only an IOException produces null; a Gson parse error is not caught here and propagates
        // to the caller.
        null
    }
}
