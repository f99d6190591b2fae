/*
 * Shared Android helpers for views, dialogs, snackbars, intents, notifications, files and date
 * text. Most date formatters read a string through parseDate or parseUtcDate, use the current time
 * when nothing parses, and format with patterns from dateFormats() in the device zone. Both
 * snackbar helpers pick the icon and theme colours from the error flag, then pass them to
 * createSnackbar. For search debouncing, setDebouncedQueryListener creates one Job holder per
 * SearchView, and debounceQuery cancels and replaces the job in that holder. fetchPageTitle and
 * resolveLinkTitle do blocking network reads through Jsoup.
 */
package app.core.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import app.prefs.hasValue
import app.prefs.orFalse

import com.branelor.palmsc.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dates.dateFormats

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

import androidx.core.util.PatternsCompat

import org.jsoup.Jsoup

import snackbar.createSnackbar

import timber.log.Timber

import app.ui.widgets.TextDrawableBuilder

import com.bumptech.glide.load.resource.bitmap.CenterCrop

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Loads the image into this view with a text placeholder. The initials are the first letters of
 * the first two space-separated words, so "ada mae lovelace" gives "AM". A null name splits to one
 * empty word, so the initials are "".
 */
fun ImageView.loadAvatar(imageUrl: String?, name: String?) {
    val textColor = context.resolveThemeColor(R.attr.colorOnPrimary)
    val backgroundColor = context.resolveThemeColor(android.R.attr.colorPrimary)

    // Build the base request (circle-cropped above API 28)
    var request = if (Build.VERSION.SDK_INT > 28) {
        Glide.with(context)
            .load(imageUrl)
            .transform(CenterCrop())
            .apply(RequestOptions.circleCropTransform())
    } else {
        Glide.with(context)
            .load(imageUrl)
            .transform(CenterCrop())
    }

    // Compute initials
    val initials = (name.orEmpty())
        .split(" ")
        .take(2)
        .map { it.firstOrNull()?.toString().orEmpty() }
        .reduce { acc, s -> acc + s }
        .uppercase(Locale.getDefault())


    // Build placeholder drawable
    val placeholderDrawable = TextDrawableBuilder()
        .apply { this.textColor = textColor }
        .build(backgroundColor, initials)

    // The text drawable is only used when a name is given
    request
        .placeholder(if (name.isNullOrEmpty()) null else placeholderDrawable)
        .into(this)
}

/** The same collection written with the flow as the first argument. */
@JvmName("collectFlowWhenStarted")
fun <T> collectWhenStarted(flow: Flow<T>, lifecycleOwner: LifecycleOwner, observer: suspend (T) -> Unit) =
    flow.collectWhenStarted(lifecycleOwner, observer)

/**
 * repeatOnLifecycle starts a new collection each time the owner reaches STARTED and cancels it
 * when the owner drops below STARTED. The outer launch ends with the owner's lifecycleScope, so no
 * collector is left behind after destroy.
 */
fun <T> Flow<T>.collectWhenStarted(lifecycleOwner: LifecycleOwner, observer: suspend (T) -> Unit) {
    val state = Lifecycle.State.STARTED
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(state) {
            collect { observer(it) }
        }
    }
}

/**
 * The title and button labels are read with getString, but the message uses getText, so styled
 * text in the message resource keeps its spans. Either button runs its action and the dialog then
 * closes; declineAction does nothing by default.
 */
fun Context.showConfirmDialog(title: Int, message: Int, acceptAction: () -> Unit, declineAction: () -> Unit = {}) {
    val ctx = this

    MaterialAlertDialogBuilder(ctx)
        .setTitle(ctx.resources.getString(title))
        .setMessage(ctx.getText(message))
        .setNegativeButton(
            ctx.resources.getString(R.string.decline_dialog)
        ) { _, _ -> declineAction() }
        .setPositiveButton(
        ctx.resources.getString(R.string.accept_dialog)
    ) { _, _ -> acceptAction() }
        .create()
        .show()
}

fun Context.openMapsNavigation(latitude: String?, latitudeAddress: String?) {
    try {
        // String.format writes a null argument as "null", so a missing value still produces a URI,
        // only an unusable one.
        val addressUri = java.lang.String.format(
            "google.navigation:q=%s,%s",
            latitude,
            latitudeAddress
        )
        val gmmIntentUri = Uri.parse(addressUri)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Only the package set here may handle the intent. If it is not installed, startActivity
        // throws ActivityNotFoundException and a toast is shown instead.
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    } catch (ex: ActivityNotFoundException) {
        Toast.makeText(
            this,
            getString(R.string.install_maps),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Replaces each character in the class with one underscore, so the length stays the same; for
 * example "a/b:c" becomes "a_b_c".
 */
fun String.sanitizeFileName(): String {
    return Pattern.compile("[|?*<\\\":>+\\\\[\\\\]/']").matcher(this).replaceAll("_")
}

/**
 * A null drawable is ignored. Otherwise the tint is set on the given drawable itself, using the
 * colour resolved from the theme attribute.
 */
fun tintDrawable(context: Context, attr: Int, drawable: Drawable?) {
    drawable?.let { drawable ->
        DrawableCompat.setTint(drawable, context.resolveThemeColor(attr))
    }
}

/**
 * Same as showSnackbar but takes a string resource. The action button is added only when
 * showButton is true. Nothing is shown if createSnackbar returns null.
 */
fun View.showSnackbarRes(
    @StringRes messageRes: Int,
    isError: Boolean = false,
    showButton: Boolean = false,
    buttonCallback: () -> Unit = {}
) {
    val ctx = context
    val message = resources.getString(messageRes)
    val actionListener = if (showButton) View.OnClickListener { buttonCallback() } else null
    val iconRes = if (isError) R.drawable.ic_error else R.drawable.ic_success
    val color   = ctx.resolveThemeColor(
        if (isError) R.attr.colorError else R.attr.colorSuccess
    )
    val textOn  = ctx.resolveThemeColor(
        if (isError) R.attr.colorOnError else R.attr.colorOnSuccess
    )

    createSnackbar(
        anchor       = this,
        message      = message,
        actionListener = actionListener,
        drawableRes  = iconRes,
        drawableColor= color,
        textColor    = textOn
    )?.show()
}

/**
 * isError picks both the icon and the colour pair (colorError/colorOnError, or
 * colorSuccess/colorOnSuccess), so the two always match.
 */
fun View.showSnackbar(
    message: String,
    isError: Boolean = false,
    showButton: Boolean = false,
    buttonCallback: () -> Unit = {}
) {
    val ctx = context
    val actionListener = if (showButton) View.OnClickListener { buttonCallback() } else null
    val iconRes = if (isError) R.drawable.ic_error else R.drawable.ic_success
    val color   = ctx.resolveThemeColor(
        if (isError) R.attr.colorError else R.attr.colorSuccess
    )
    val textOn  = ctx.resolveThemeColor(
        if (isError) R.attr.colorOnError else R.attr.colorOnSuccess
    )

    createSnackbar(
        anchor       = this,
        message      = message,
        actionListener = actionListener,
        drawableRes  = iconRes,
        drawableColor= color,
        textColor    = textOn
    )?.show()
}

fun View.showErrorSnackbar(message: Int) {
    showSnackbarRes(message, true, false, {})
}


fun ViewGroup.showErrorMessage(message: String) {
    showSnackbar(message, true, false, {})
}

/**
 * Patterns are tried in order, and the first one that parses wins. SimpleDateFormat.parse(String)
 * accepts a matching prefix, so the first pattern already takes any "date'T'time" input and
 * ignores any fraction or zone after it. Later patterns are reached only for other shapes, such as
 * "2024-03-05 10:20:30". The result is null for a null input or when no pattern fits.
 */
fun parseDate(date: String?, timeZone: TimeZone): Date? =
    if (date != null) {
        val formats = listOf(
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.S'Z'",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSSSZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        )
        formats.firstNotNullOfOrNull { pattern ->
            try {
                // A new formatter per pattern is given the caller's zone, which applies whenever
                // the text holds no zone offset.
                SimpleDateFormat(pattern).apply { this.timeZone = timeZone }
                    .parse(date)
            } catch (e: ParseException) {
                null
            }
        }
    } else null

/**
 * Reads the string as UTC. A null input gives null without trying any pattern.
 */
fun parseUtcDate(date: String?): Date? =
    date?.let { parseDate(it, TimeZone.getTimeZone("UTC")) }

/**
 * Compresses at quality 100 into memory first, then writes the bytes to the file. createNewFile
 * keeps an existing file, and FileOutputStream then replaces its contents. Exceptions are caught
 * inside the function.
 */
fun Bitmap.saveBitmapAsJpeg(
    fileNameToSave: String,
    externalFilesDir: String
): File? {
    var file: File? = null
    try {
        file = File(externalFilesDir + File.separator + fileNameToSave)
        file.createNewFile()
        val stream = ByteArrayOutputStream()
        compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val bytes = stream.toByteArray()
        val fos = FileOutputStream(file)
        fos.write(bytes)
        fos.flush()
        fos.close()
    } catch (e: Exception) {
    }
    return file
}

/** A fraction of more than three digits; group 1 holds the dot and the milliseconds. */
private val BEYOND_MILLISECONDS = Regex("(\\.\\d{3})\\d+")

/**
 * Example: "2024-03-05T10:20:30.123456Z" is cut to "…30.123Z" and read as 123 ms UTC. An input
 * without a fraction and a trailing Z does not match, is logged, and leaves the calendar at the
 * current time.
 */
fun String.parseIsoCalendar(): Calendar {
    // the input is in UTC
    val inputFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
        Locale.getDefault()
    ).apply { timeZone = TimeZone.getTimeZone("UTC") }

    val calendar = Calendar.getInstance()
    try {
        // The server's fraction is in microseconds: only its first three digits, the milliseconds,
        // are read.
        val parsed = inputFormat.parse(replace(BEYOND_MILLISECONDS, "$1"))
        calendar.time = parsed ?: Date()
    } catch (e: Exception) {
        Timber.d(e.message.orEmpty())
    }
    // then re‐assign time zone to the device default
    calendar.timeZone = TimeZone.getDefault()
    return calendar
}

/**
 * NFD splits accented letters into a base letter plus combining marks, and the marks are then
 * removed, so "Crème" becomes "Creme".
 */
fun CharSequence.removeDiacritics(): String {
    val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
    return pattern.matcher(nfdNormalizedString).replaceAll("")
}

/**
 * The name must match the constant exactly, including case. Any other name returns default.
 */
fun <T : Enum<T>> KClass<T>.findEnum(name: String, default: T): T {
    return java.enumConstants?.firstOrNull { it.name == name } ?: default
}

/**
 * Each call cancels the pending job and starts a new one, so only the last query within delayMs
 * runs. With a 300 ms delay, calls at 0 ms and 200 ms give one action at 500 ms with the second
 * query. A null query is passed on as "".
 */
fun Ref.ObjectRef<Job?>.debounceQuery(
    scope: LifecycleCoroutineScope, delayMs: Long, action: (String) -> Unit, query: String?
) {
    element?.cancel()
    element =
        scope.launch {
            delay(delayMs)
            action(query.orEmpty())
        }
}

fun ImageView.showLoadingAnimation() {
    // Load the AnimatedVectorDrawable
    val animatedDrawable = AnimatedVectorDrawableCompat
        .create(context, R.drawable.ic_thrillshare_anim)

    // create can return null. The view is then cleared and the safe cast skips start().
    animatedDrawable?.registerAnimationCallback(ImageAnimationCallback(this, animatedDrawable))
    // Set the drawable on the ImageView and start it
    setImageDrawable(animatedDrawable)
    (drawable as Animatable?)?.start()
}

/**
 * Is true only when app notifications are on and no channel is off. On API 26 and newer, a channel
 * counts as off at IMPORTANCE_NONE, or on API 28 and newer when its group reports blocked. An
 * empty channel list gives true.
 */
inline val NotificationManagerCompat.areNotificationsEnabled: Boolean
    get() = if (!areNotificationsEnabled()) {
        false
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannels = notificationChannels
        val notificationChannelsMapNonNull = notificationChannels
            .map { channel: NotificationChannel ->
                channel.importance != NotificationManager.IMPORTANCE_NONE &&
                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.P ||
                                getNotificationChannelGroup(channel.group)
                                    ?.isBlocked.orFalse().not())
            }
        !notificationChannelsMapNonNull.any { !it }
    } else {
        true
    }

/**
 * && short-circuits: getApplicationInfo runs only after getPackageInfo succeeded. An unknown
 * package gives false before that step, as does a name for which hasValue() is false.
 */
fun Context.isPackageEnabled(packageName: String) = packageName.hasValue() && try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (_: PackageManager.NameNotFoundException) {
    false }
        && packageManager.getApplicationInfo(packageName, 0).enabled

/**
 * The system picker offers title as the file name. The chosen Uri comes back to whatever callback
 * this launcher was registered with.
 */
fun ActivityResultLauncher<Intent>.launchCreateDocument(title: String, mimeType: String) {
    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = mimeType
        putExtra(Intent.EXTRA_TITLE, title)
    }
    launch(intent)
}

/**
 * The chooser is always shown, even with a single share target. A null text is still sent as the
 * extra.
 */
fun Context.shareText(text: String?) {
    val share = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(
        Intent.createChooser(share, getString(R.string.share_intent_text))
    )
}

fun SearchView.setDebouncedQueryListener(
    lifecycle: Lifecycle,
    onDebouncingQueryTextChange: (String) -> Unit
) {
    // The lifecycle's coroutineScope cancels any pending debounce job when the lifecycle is
    // destroyed.
    val scope = lifecycle.coroutineScope
    // The holder starts empty. It belongs to this one listener, so each SearchView keeps its own
    // pending job.
    val job   = Ref.ObjectRef<Job?>()

    setOnQueryTextListener(
        DebouncedQueryListener(job, scope, onDebouncingQueryTextChange)
    )
}

/** [dpToPx] of this value, as the feed rows call it. */
@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dpToPx(this)

/**
 * Uses the system display density and truncates. For example, 10 dp at density 2.625 gives 26.25,
 * which becomes 26 px.
 */
fun dpToPx(dp: Int): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (dp * scale).toInt()  // Converts dp to pixels based on screen density
}

/**
 * requireContext throws if the fragment is not attached.
 */
fun Fragment.getPicturesDirectoryPath(): String {
    return requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()
}

/**
 * Reads only the leading yyyy-MM-dd part, so "2024-03-05T10:00" also works. A null or unreadable
 * string gives "Unknown".
 */
fun String?.formatDateOnly(): String {
    return try {
        val parser = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = parser.parse(this.orEmpty()) ?: Date()
        val calendar = Calendar.getInstance().apply { time = date }

        val formatter = SimpleDateFormat(dateFormats().datePattern, Locale.getDefault())
        formatter.format(calendar.time)

    } catch (e: ParseException) {
        Timber.d(e.message.orEmpty())
        "Unknown"
    }
}


/**
 * SimpleDateFormat formats in the device zone, so this calendar's own zone setting does not affect
 * the output.
 */
fun Calendar.formatCalendar(): String {
    val sdf = SimpleDateFormat(dateFormats().datePattern)
    return sdf.format(this.time)
}


/**
 * parseDate returns null instead of throwing, so an unreadable string is formatted as the current
 * time. utc only sets the zone used to read text that has no offset.
 */
fun String.formatDateTime(
    withTime: Boolean,
    utc: Boolean
): String {
    return try {
        // 1) parse
        val tz = if (utc) TimeZone.getTimeZone("UTC")
        else TimeZone.getDefault()
        val parsed: Date? = parseDate(this, tz)

        // 2) move the parsed time to the device zone
        val cal = Calendar.getInstance(
            if (utc) TimeZone.getTimeZone("UTC")
            else TimeZone.getDefault()
        ).apply {
            time = parsed ?: Date()
            // The instant is unchanged. The formatter below writes it in the device zone.
            timeZone = TimeZone.getDefault()
        }

        // 3) choose the pattern
        val pattern: String = with(dateFormats()) {
            if (withTime) dateTimePattern.toString()
            else dateOnlyPattern.toString()
        }

        SimpleDateFormat(pattern)
            .format(cal.time)

    } catch (e: ParseException) {
        Timber.d(e.message ?: "")
        ""
    }
}


/**
 * Reads the string in the device zone and writes it with the caller's pattern. An unreadable
 * string gives the current time.
 */
fun String.formatDateWithPattern(pattern: String): String {
    return try {
        // use default zone everywhere
        val tz    = TimeZone.getDefault()
        val date  = parseDate(this, tz)
        val cal   = Calendar.getInstance(tz).apply { time = date ?: Date(); timeZone = tz }
        dateFormats()
        val sdf   = SimpleDateFormat(pattern.toString())
        sdf.format(cal.time)
    } catch (e: ParseException) {
        Timber.d(e.message.orEmpty())
        ""
    }
}

/**
 * Formats with timePattern, not a date pattern, in the device zone.
 */
fun Calendar.formatCalendarDate(): String {
    val sdf = SimpleDateFormat(dateFormats().timePattern)
    return sdf.format(this.time)
}

/**
 * Parses the string with [pattern] (falling back to [parseDate]), in UTC when [fromUtc] is set,
 * and formats it with the time pattern in the device zone.
 */
fun String.reformatDate(pattern : String, fromUtc: Boolean): String {
    return try {
        // 1) parse with fallback
        val inTz  = if (fromUtc) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
        // The caller's pattern is tried first. On ParseException the fixed list in parseDate is
        // tried, and if both fail the current time is used.
        val parsed: Date? = try {
            SimpleDateFormat(pattern).apply { timeZone = inTz }.parse(this)
        } catch (_: ParseException) {
            parseDate(this, inTz)
        }

        // 2) round-trip via Calendar, always moving to the device TZ
        val cal = Calendar.getInstance(
            if (fromUtc) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
        ).apply {
            time = parsed ?: Date()
            timeZone = TimeZone.getDefault()
        }

        // 3) format
        val outSdf = SimpleDateFormat(dateFormats().timePattern)
        outSdf.format(cal.time)
    } catch (e: ParseException) {
        Timber.d(e.message.orEmpty())
        ""
    }
}

/**
 * Blocking network call; it must run off the main thread. If og:title tags exist but none has
 * content, the result is "", not the document title. Any exception returns url itself.
 */
fun fetchPageTitle(url: String): String {
    val visuals = try {
        val doc = Jsoup.connect(url).get()

        val ogTitles = doc.select("meta[property=og:title]")
        if (ogTitles.isNotEmpty()) {
            ogTitles.firstOrNull { it.hasAttr("content") }?.attr("content") ?: ""
        } else {
            doc.title()
        }
    } catch (e: Exception) {
        Timber.d(e.message.orEmpty())
        url
    }

    return visuals

}

/**
 * Returns "Unknown" when hasValue() is false. A string that cannot be parsed as UTC shows the
 * current time.
 */
fun String.formatIsoDate(withTime: Boolean): String {
    if (!this.hasValue()) return "Unknown"
    return try {
        val date = parseUtcDate(this)
        val cal = Calendar.getInstance().apply {
            time = date ?: Date()
            timeZone = TimeZone.getDefault()
        }
        val pattern = with(dateFormats()) {
            if (withTime) dateTimePattern.toString()
            else dateOnlyPattern.toString()
        }
        SimpleDateFormat(pattern).format(cal.time)
    } catch (e: ParseException) {
        Timber.d(e.message.orEmpty())
        "Unknown"
    }
}

/**
 * Unlike formatDisplayDate, an empty string still goes through parsing; it yields null and so
 * shows the current time.
 */
fun String.formatDateDisplay(): String {
    return try {
        val date = parseUtcDate(this)
        val calendar = Calendar.getInstance().apply {
            time = date ?: Date()
            timeZone = TimeZone.getDefault()
        }

        SimpleDateFormat(dateFormats().timePattern).format(calendar.time)

    } catch (e: ParseException) {
        Timber.d(e.message.orEmpty())
        ""
    }
}

/**
 * An empty value gives "" without parsing. Otherwise the text is read as UTC and formatted with
 * timePattern.
 */
fun String.formatDisplayDate(): String {
    return if (hasValue()) {
        try {
            val date = parseUtcDate(this)
            val calendar = Calendar.getInstance().apply {
                time = date ?: Date()
                timeZone = TimeZone.getDefault()
            }

            SimpleDateFormat(dateFormats().timePattern).format(calendar.time)
        } catch (e: ParseException) {
            Timber.d(e.message.orEmpty())
            ""
        }
    } else ""
}

/**
 * Only Drive and docs.google.com addresses are fetched over the network; any other url is returned
 * as it is.
 */
fun resolveLinkTitle(url: String): String {
    val isDrivePage = url.isDriveLink() || url.startsWith("https://docs.google.com")
    return if (isDrivePage) fetchPageTitle(url) else url
}

/**
 * The date and time parts each parse the same string separately. The date uses dayPattern, and the
 * time comes from reformatDate with serverDateTimePattern read as UTC. Both show the device zone,
 * giving for example "<day> at <time>".
 */
fun String.formatDateAtTime(): String {
    val dateFormat = dateFormats()
    val pattern = dateFormat.serverDateTimePattern

    // 1) Parse in UTC, as the server writes it and as the time part below reads it, falling back
    // to parseUtcDate()
    val parsedDate: Date? = try {
        val fmt = SimpleDateFormat(pattern).apply { this.timeZone = TimeZone.getTimeZone("UTC") }
        fmt.parse(this)
    } catch (e: ParseException) {
        parseUtcDate(this)
    }

    // 2) Build a Calendar in the device zone
    val cal = Calendar.getInstance(TimeZone.getDefault()).apply {
        time = parsedDate ?: Date()
        timeZone = TimeZone.getDefault()
    }

    // 3) Format the date part
    val datePattern = (dateFormats().dayPattern).toString()
    val dateFormatter = SimpleDateFormat(datePattern)

    val dateString = dateFormatter.format(cal.time)
    // 4) Format the time part from the UTC value
    val timeString = reformatDate(dateFormats().serverDateTimePattern, true)
    // 5) Concatenate "date at time"
    return dateString + " at " + timeString
}


/**
 * find() keeps moving forward, so last ends up as the final URL in the text. For example, "see
 * a.com or b.org" gives "b.org". The match is then checked again as a whole URL; text with no
 * match gives "".
 */
fun String?.extractLastMatch(): String {
    val matcher = PatternsCompat.WEB_URL.matcher(this.orEmpty())
    var last: String? = ""

// Loop through all matches and get the last one
    while (matcher.find()) {
        last = matcher.group()
    }
    val webLink = if(last != null && last.isNotEmpty()) {
        val validateMatcher = PatternsCompat.WEB_URL.matcher(last)
        if (validateMatcher.matches())
            last
        else ""
    } else {
        last
    }
    return  webLink.orEmpty()
}


/**
 * resolve=true follows references to the final value. If the attribute is missing, the TypedValue
 * is left untouched and its data stays 0.
 */
fun Context.resolveThemeColor(@AttrRes attr: Int): Int {
    val outValue = TypedValue()
    this.theme.resolveAttribute(attr, outValue, true)
    return outValue.data
}

/**
 * Clears focus from searchBar first, then hides the keyboard using this view's window token.
 */
fun View.hideKeyboard(searchBar: View?) {
    searchBar?.clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)

}

/**
 * The prefix check is case-sensitive and matches only the https form.
 */
fun String.isDriveLink() = startsWith("https://drive.google.com")

/**
 * A calendar equal to the current millisecond is not in the past.
 */
fun Calendar.isInPast(): Boolean {
    val now = Calendar.getInstance().apply { time = Date(System.currentTimeMillis()) }
    return this.before(now)
}

/** The confirm dialog with the context given first (the submit screen's exit prompt). */
fun showConfirmDialog(context: Context, title: Int, message: Int, acceptAction: () -> Unit) =
    context.showConfirmDialog(title, message, acceptAction)
