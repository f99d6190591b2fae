/*
 * Packs thirty one-argument functions into one class chosen by an integer id, and the companion
 * object holds a named shared instance for each id. invoke casts the argument to the type that id
 * expects, so a mismatched argument throws ClassCastException. Results vary by id: Unit for
 * logging and no-op cases, Booleans for predicates and file checks, transformed strings, LiveData
 * from a StreamPageSource, a view holder, an executor, or JSON bytes and Metadata.
 */
package app.settings

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.io.File
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import logging.Logger
import bindings.SchoolItemBinding
import content.DescribedItem
import viewholders.SchoolViewHolder
import thresholds.ThresholdConfig
import threading.ThreadPoolConfig
import app.logging.executors.LoggingThreadPoolExecutor
import app.rooms.streams.StreamPageSource
import feed.AthleticsFilterEvent
import feed.ChatStatus
import debuglog.DebugLog
import json.JsonParsing
import metadata.Metadata

class SettingsTransformLambda(private val id: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (id) {
            0 -> {
                DebugLog.log("DEVICE ID ${event as Long?}")
                return Unit
            }
            // Ids 1, 7 and 8 ignore their argument and return Unit; id 10 returns true for any
            // input.
            1 -> return Unit
            2 -> return (event as AthleticsFilterEvent).status in listOf(
                ChatStatus.LIVE_FEED,
                ChatStatus.NEWS
            )
            3 -> return (event as DescribedItem).description
            4 -> return (event as DescribedItem).description
            5 -> return (event as StreamPageSource).loadStatesLiveData
            6 -> return (event as StreamPageSource).statusLiveData
            7 -> return Unit
            8 -> return Unit
            9 -> return SchoolViewHolder(event as SchoolItemBinding)
            10 -> return true
            // The check is inclusive, so a value equal to the threshold passes.
            11 -> return (event as Int) >= ThresholdConfig.threshold
            12 -> return (event as String).lowercase(Locale.US)
            // Keeps the text only when it starts with a lowercase ASCII letter: "abc" stays, while
            // "Abc", "1a" and "" give null.
            13 -> {
                val text = event as String
                return if (text.isNotEmpty() && text[0] in 'a'..'z') text else null
            }
            // Every character outside lowercase letters, digits and _ : . / - becomes an
            // underscore, so "My File" becomes "_y__ile".
            14 -> return Pattern.compile("[^a-z0-9_:./-]").matcher(event as String).replaceAll("_")
            15 -> {
                val text = event as String
                // If a colon occurs anywhere, only the final character is dropped, so "a:bc" gives
                // "a:b"; text without a colon is returned unchanged.
                return if (text.contains(':')) text.substring(0, text.lastIndex) else text
            }
            16 -> {
                val text = event as String
                // A 250-character string comes back with only its first 200 characters.
                return if (text.length > 200) text.substring(0, 200) else text
            }
            // Each call builds a new executor. It takes the current processor count, a keep-alive
            // in milliseconds, an unbounded deque and the given logger.
            17 -> return LoggingThreadPoolExecutor(
                Runtime.getRuntime().availableProcessors(),
                ThreadPoolConfig.KEEP_ALIVE_MS,
                TimeUnit.MILLISECONDS,
                LinkedBlockingDeque<Runnable>(),
                event as Logger
            )
            // The number is narrowed to a byte first, so only its low 8 bits show: 10 gives "0a",
            // 255 gives "ff" and 300 gives "2c".
            18 -> return String.format(Locale.US, "%02x", (event as Number).toByte())
            19 -> return (event as File).canRead()
            20 -> return (event as File).canWrite()
            21 -> return (event as File).delete()
            22 -> return (event as File).exists()
            23 -> return (event as File).isDirectory
            24 -> return (event as File).isFile
            25 -> return (event as File).length()
            // listFiles returns null when the path is not a readable directory.
            26 -> return (event as File).listFiles()
            27 -> return (event as File).mkdirs()
            // Returns the UTF-8 bytes of an empty JSON object, "{}".
            28 -> return JsonObject().toString().toByteArray(Charsets.UTF_8)
            else -> {
                val rawBytes = event as ByteArray
                return try {
                    val metaJson = JsonParsing.parseJson(String(rawBytes, Charsets.UTF_8))
                    metaJson.asJsonObject
                    Metadata()
                } catch (cause: IllegalStateException) {
                    throw JsonParseException(cause)
                } catch (cause: ClassCastException) {
                    throw JsonParseException(cause)
                } catch (cause: NumberFormatException) {
                    throw JsonParseException(cause)
                } catch (cause: NullPointerException) {
                    throw JsonParseException(cause)
                }
            }
        }
    }

    /**
     * Each instance holds only its id, so one shared instance per id can serve every caller.
     */
    companion object {
        val LOG_DEVICE_ID: SettingsTransformLambda = SettingsTransformLambda(0)
        val IGNORE_LIST: SettingsTransformLambda = SettingsTransformLambda(1)
        val IS_FEED_ITEM: SettingsTransformLambda = SettingsTransformLambda(2)
        val DESCRIPTION_TEXT: SettingsTransformLambda = SettingsTransformLambda(3)
        val DESCRIPTION_TEXT_ALT: SettingsTransformLambda = SettingsTransformLambda(4)
        val VIEW_MODEL_STATE: SettingsTransformLambda = SettingsTransformLambda(5)
        val VIEW_MODEL_STATE_ALT: SettingsTransformLambda = SettingsTransformLambda(6)
        val IGNORE_SCHOOL_ITEM: SettingsTransformLambda = SettingsTransformLambda(7)
        val IGNORE_LIST_ALT: SettingsTransformLambda = SettingsTransformLambda(8)
        val CREATE_VIEW_HOLDER: SettingsTransformLambda = SettingsTransformLambda(9)
        val ALWAYS_TRUE: SettingsTransformLambda = SettingsTransformLambda(10)
        val IS_AT_LEAST_THRESHOLD: SettingsTransformLambda = SettingsTransformLambda(11)
        val LOWERCASE_TEXT: SettingsTransformLambda = SettingsTransformLambda(12)
        val FIRST_LETTER_LOWERCASE: SettingsTransformLambda = SettingsTransformLambda(13)
        val REPLACE_INVALID_CHARS: SettingsTransformLambda = SettingsTransformLambda(14)
        val STRIP_AFTER_COLON: SettingsTransformLambda = SettingsTransformLambda(15)
        val TRUNCATE_200: SettingsTransformLambda = SettingsTransformLambda(16)
        val CREATE_EXECUTOR: SettingsTransformLambda = SettingsTransformLambda(17)
        val HEX_BYTE_FORMAT: SettingsTransformLambda = SettingsTransformLambda(18)
        val FILE_CAN_READ: SettingsTransformLambda = SettingsTransformLambda(19)
        val FILE_CAN_WRITE: SettingsTransformLambda = SettingsTransformLambda(20)
        val FILE_DELETE: SettingsTransformLambda = SettingsTransformLambda(21)
        val FILE_EXISTS: SettingsTransformLambda = SettingsTransformLambda(22)
        val FILE_IS_DIRECTORY: SettingsTransformLambda = SettingsTransformLambda(23)
        val FILE_IS_FILE: SettingsTransformLambda = SettingsTransformLambda(24)
        val FILE_LENGTH: SettingsTransformLambda = SettingsTransformLambda(25)
        val FILE_LIST: SettingsTransformLambda = SettingsTransformLambda(26)
        val FILE_MKDIRS: SettingsTransformLambda = SettingsTransformLambda(27)
        val EMPTY_JSON_BYTES: SettingsTransformLambda = SettingsTransformLambda(28)
        val PARSE_META_BYTES: SettingsTransformLambda = SettingsTransformLambda(29)
    }
}
