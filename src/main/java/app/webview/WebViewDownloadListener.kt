/*
 * Passes WebView downloads to the system DownloadManager, which saves each file in the public
 * Downloads folder under a name guessed from the URL, content disposition and MIME type. The
 * fragment then navigates up while the download continues in the system service.
 */
package app.webview

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener
import android.webkit.URLUtil
import androidx.navigation.fragment.findNavController
import com.branelor.core.ui.webview.WebViewFragment

class WebViewDownloadListener(
    private val webViewFragment: WebViewFragment
) : DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        // Only http and https URLs are handled. Null or other schemes return early and the
        // fragment stays open.
        if (!URLUtil.isNetworkUrl(url)) return
        val request = DownloadManager.Request(Uri.parse(url))
        // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays after the download
        // finishes.
        request.setNotificationVisibility(1)
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        val downloadManager = webViewFragment.requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request);
        webViewFragment.findNavController().navigateUp()
    }
}
