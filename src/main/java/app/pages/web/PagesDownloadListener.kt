/*
 * Handles WebView download requests: for the listed document MIME types it reloads the fragment's
 * web view with a viewer URL carrying the encoded file address, and any other type, including
 * null, does nothing.
 */
package app.pages.web

import android.webkit.DownloadListener
import java.net.URLEncoder
import com.branelor.media.pages.ui.PagesFragment

class PagesDownloadListener(private val fragment: PagesFragment, private val content: String) :
    DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // PDFs and office documents are shown through the Google Docs viewer
        when (mimetype) {
            "application/pdf",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "text/csv",
            "application/vnd.ms-excel",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> fragment.binding.webView.loadUrl(
                "https://docs.google.com/gview?embedded=true&url=${URLEncoder.encode(url ?: content, "UTF-8")}"
            )
        }
    }
}
