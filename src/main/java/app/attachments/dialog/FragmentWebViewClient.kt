/*
 * WebViewClient whose behaviour is chosen by an integer kind together with a host fragment. For
 * kind 0 the fragment must be an AttachmentViewerFragment, and its loading indicator is hidden
 * once the page finishes or an error is reported. For kind 1 the fragment must be a
 * NewsDetailsDialogFragment, and every link the page tries to open is sent to the web view
 * navigation graph instead of loading in place. Other kinds keep the default WebViewClient
 * behaviour.
 */
package app.attachments.dialog

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import androidx.navigation.fragment.NavHostFragment
import app.ui.attachments.AttachmentViewBinding

import com.branelor.attachments.AttachmentViewerFragment
import com.branelor.core.ui.webview.WebViewFragment
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.palmsc.R

class FragmentWebViewClient(
    private val kind: Int,
    private val fragment: Fragment
) : WebViewClient() {
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 is paired with another fragment type; errors on any
                // sub-resource also hide the indicator, not only main-page failures.
                super.onReceivedError(view, request, error)
                ((fragment as AttachmentViewerFragment).binding as AttachmentViewBinding).loadingIndicator.visibility = View.GONE
            }
            else -> super.onReceivedError(view, request, error)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            0 -> {
                super.onPageFinished(view, url)
                ((fragment as AttachmentViewerFragment).binding as AttachmentViewBinding).loadingIndicator.visibility = View.GONE
            }
            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * WebViewClient's request-based overload forwards to this one by default, so both entry points
     * arrive here.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        return when (kind) {
            1 -> {
                NavHostFragment.findNavController(fragment as NewsDetailsDialogFragment).navigate(
                    R.id.webview_fragment_nav_graph,
                    WebViewFragment.createUrlBundle(url, ""),
                    null,
                    null
                )
                // Returning true stops the WebView from loading the url itself, so the current
                // page stays.
                true
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }
}
