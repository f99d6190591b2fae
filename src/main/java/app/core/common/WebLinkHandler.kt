/*
 * Decides, for each URL a WebView is about to load, whether the page loads it or it is handed to
 * another app. Branches are tried in order: tel: opens the dialer, PDFs and ".co/" URLs open with
 * ACTION_VIEW, and Google Maps and Photos links open through a chooser and finish the activity.
 * Other http(s) URLs stay in the WebView, and any other scheme is parsed as an intent URI.
 * Returning true stops the WebView from loading the URL itself.
 */
package app.core.common

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException
import androidx.fragment.app.FragmentActivity
import com.branelor.palmsc.R

class WebLinkHandler(private val activity: FragmentActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        when {
            // Handle phone links - Dial number in default phone app
            url.startsWith("tel:") -> {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
                true
            }
            // This check comes before the http branch, so an https PDF link also leaves the
            // WebView. The .pdf test ignores case.
            url.endsWith(".pdf", true) || url.contains(".co/") -> {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            }
            // Handle embedded google links
            url.startsWith("https://") || url.startsWith("http://") -> {
                when {
                    // Handle google maps links - Open google maps app
                    url.startsWith("https://www.google.com/maps/") -> {
                        activity.startActivity(
                            Intent.createChooser(
                                Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                                activity.resources.getString(R.string.intent_chooser_message)
                            )
                        )
                        activity.finish()
                        true
                    }
                    // Handle google photos links - Open google photos app
                    url.startsWith("https://photos.google.com/") -> {
                        activity.startActivity(
                            Intent.createChooser(
                                Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                                activity.resources.getString(R.string.intent_chooser_message)
                            )
                        )
                        activity.finish()
                        true
                    }
                    else -> false
                }
            }
            else -> {
                // An intent URI that fails to parse returns false, so the WebView then tries to
                // load the URL itself.
                val parsedIntent = try {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    null
                } ?: return false
                // Forces a browsable VIEW intent and clears the component, selector and URI grant
                // flags. As a result, the parsed URI cannot pick an explicit component or carry
                // URI permissions.
                parsedIntent.action = Intent.ACTION_VIEW
                parsedIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                parsedIntent.component = null
                parsedIntent.selector = null
                parsedIntent.removeFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                )

                val packageManager = activity.packageManager
                val info = packageManager.resolveActivity(parsedIntent, PackageManager.MATCH_DEFAULT_ONLY)
                // The chooser opens and the activity finishes only when some activity resolves.
                // Otherwise a non-empty fallback URL extra is loaded in the WebView. In both cases
                // the URL counts as handled.
                if (info != null) {
                    activity.startActivity(Intent.createChooser(parsedIntent, activity.getString(R.string.open_with)))
                    activity.finish()
                } else {
                    val fallbackUrl = parsedIntent.getStringExtra(activity.getString(R.string.fallback_url))
                    if (!fallbackUrl.isNullOrEmpty()) view.loadUrl(fallbackUrl.orEmpty())
                }
                true
            }
        }
}
