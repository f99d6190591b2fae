/*
 * Groups app-wide helpers: OkHttp tracing for a fixed host list, date and UTC timestamp parsing,
 * locale tag normalisation, Timber setup, and extensions that replace null values with defaults.
 */
@file:JvmName("CommonExtensionsKt")

package app.prefs

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import com.datadog.android.core.sampling.RateBasedSampler
import com.datadog.android.okhttp.DatadogInterceptor
import com.datadog.android.okhttp.trace.TracingInterceptor
import com.datadog.android.trace.TracingHeaderType
import logging.Logger
import okhttp3.OkHttpClient
import timber.log.Timber

internal val tracedHosts = listOf(
    "portal.example",
    "portal-io.example",
    "amazonaws.com",
    "learning.example"
)
internal fun OkHttpClient.Builder.addTracing() {
    // The application interceptor records calls to these hosts at a 15 percent sample rate, and
    // the network interceptor adds Datadog tracing headers to requests for the same hosts.
    addInterceptor(DatadogInterceptor(tracedHosts, RateBasedSampler(15f)))
    networkInterceptors().add(
        TracingInterceptor(
            null,
            tracedHosts.associateWith { setOf(TracingHeaderType.DATADOG) },
            RateBasedSampler(15f)
        )
    )
}


/**
 * Null becomes an empty string, which fails to parse, so the trace is printed and null returned;
 * the lenient default format rolls a month of 13 into the next year.
 */
fun parseDate(dob: String?): Calendar? {
    try {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dobCal: Calendar = Calendar.getInstance()
        dobCal.time = dateFormat.parse(dob ?: "") ?: return null
        return dobCal
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return null
}

/**
 * Only Chinese gets a region: country TW gives "zh-tw", and CN or any other country gives "zh-cn";
 * other languages return the bare code, such as "en".
 */
internal fun Locale.languageTag() =
    language.run {
        // Ensure we use full tag name: eg. zh-tw or zh-cn
        if (this == Locale("zh").language) "$this-${
            country.lowercase().takeIf { it == "cn" || it == "tw" } ?: "cn"
        }"
        else this
    }


fun plantLogger() {
    val tree: Timber.Tree = FilteredLogTree {
        tag, message -> Logger.log(tag, message)
    }
    Timber.plant(tree)
}


fun Int?.isZero(): Boolean = unboxInt() == 0
fun Int?.isPositive(): Boolean = unboxInt() > 0
fun Long?.isPositive(): Boolean = unboxLong() > 0
infix fun Any?.notEqual(o: String?) = this != o
fun String?.isNotBlank(): Boolean = this?.takeIf { it.isNotEmpty() } != null
fun <T> List<T>?.isNotEmptyList(): Boolean = this?.firstOrNull() != null
fun <T> List<T>?.isNullOrEmptyList(): Boolean = if (isNotEmptyList()) true else this?.isEmpty().orTrue()
fun String?.orZero(): String = takeUnless { it.isNullOrBlank() } ?: 0.toString()
fun Int?.orZero(): Int = this ?: 0
fun Boolean?.orFalse(): Boolean = this ?: false
fun Boolean?.orTrue(): Boolean = this ?: true


/**
 * Null input gives null and unparseable input gives 0; otherwise the result is whole seconds since
 * the epoch, with the milliseconds dropped.
 */
fun String?.parseTimestamp(): Long? {

    if(this == null)
        return null

    var sent = 0L
    try {
        val timeStamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'")
        // Parsing in UTC keeps the result independent of the device time zone.
        timeStamp.timeZone = TimeZone.getTimeZone("UTC")
        val date = timeStamp.parse(this)
        if (date != null)
            sent = date.time / 1000
    } catch (e: ParseException) {
        // Unparseable input yields 0
    }

    return sent
}

fun Int?.unboxInt() = this ?: 0
fun Long?.unboxLong() = this ?: 0

fun String?.hasValue(): Boolean = !isNullOrBlank()
