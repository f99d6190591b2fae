/*
 * Decides where links tapped inside a WebView go. Phone links open the dialer, PDF and ".co/"
 * links open in an outside app, Google Maps and Photos links open through a chooser and close the
 * activity, other web links stay in the WebView, and any other scheme is read as an intent URI.
 * The activity given to the constructor starts every outside app. When a Google Drive page
 * finishes loading, a script removes its toolbar.
 */
package app.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.branelor.palmsc.R
import java.net.URISyntaxException

class UrlOverrideWebViewClient(activity: FragmentActivity) : WebViewClient() {

    private val activity: Activity = activity

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)

        // Hide the toolbar of the Google Drive viewer
        if (url?.startsWith("https://drive.google.com") == true) {
            webView?.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()");
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        val urlContainsPDF = url.endsWith(".pdf", ignoreCase = true)

        if (url.startsWith("tel:")) {
            val dialIntent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse(url)
            }
            activity.startActivity(dialIntent)
        } else if (urlContainsPDF || url.contains(".co/")) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else if (url.startsWith("https://") || url.startsWith("http://")) {
            if (url.startsWith("https://www.google.com/maps/")) {
                val mapsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(
                    Intent.createChooser(
                        mapsIntent,
                        activity.resources.getString(R.string.intent_chooser_message)
                    )
                )
                activity.finish()
            } else if (url.startsWith("https://photos.google.com/")) {
                val photosIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(
                    Intent.createChooser(
                        photosIntent,
                        activity.resources.getString(R.string.intent_chooser_message)
                    )
                )
                activity.finish()
            } else {
                // Returning false lets the WebView load the page itself.
                return false
            }
        } else {
            return handleCustomScheme(webView, url)
        }
        // Returning true tells the WebView this link is handled and must not be loaded.
        return true
    }

    // Opens a non-http URL in a matching app, otherwise loads its fallback URL
    private fun handleCustomScheme(webView: WebView, url: String): Boolean {
        // An unparsable URI returns false, so the WebView tries to load it as it stands.
        val parsedIntent = try { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) } catch (e: URISyntaxException) { null }?.apply {
            action = Intent.ACTION_VIEW
            // A page may only reach apps that take browsable links: the component and selector it
            // names are dropped.
            addCategory(Intent.CATEGORY_BROWSABLE)
            component = null
            selector = null
        } ?: return false
        // MATCH_DEFAULT_ONLY counts only activities that accept default-category intents.
        if (activity.packageManager.resolveActivity(parsedIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            activity.startActivity(Intent.createChooser(parsedIntent, activity.getString(R.string.open_with)))
            activity.finish()
        } else {
            // The extra's key comes from a string resource.
            val fallbackUrl = parsedIntent.getStringExtra(activity.getString(R.string.fallback_url))
            val shouldLoadFallback = !fallbackUrl.isNullOrEmpty()
            if (shouldLoadFallback) {
                webView.loadUrl(fallbackUrl ?: "")
            }
        }
        // Returns true even with no app and no fallback, so the WebView never loads the raw
        // custom-scheme URL.
        return true
    }
}
