/*
 * Follows the preview WebView's page events. When a page finishes it hides the progress bar and
 * reloads a PDF that rendered with zero content height. When the main frame fails to load it hides
 * the web view and shows the error layout and a snackbar. Both handlers read and change the
 * fragment's binding, and the binding passed in only supplies the view model.
 */
package app.documents.binding2

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.common.showErrorSnackbar
import app.documents.binding.DocumentPreviewBindingBase
import app.prefs.isZero
import attachment.AttachmentType
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.palmsc.R

class DocumentWebViewClient2(
    private val fragment: DocumentPreviewFragment,
    private val binding: DocumentPreviewBindingBase
) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        super.onPageFinished(view, url)
        // The progress bar is hidden on every finished page, even when a reload is about to
        // follow.
        fragment.binding.progressBar.visibility = View.GONE

        // A null mime type falls back to the UNDEFINED type's string, so matchesMimeType always
        // gets a value.
        val mimeType = fragment.navArgs.document.mimeType ?: AttachmentType.UNDEFINED.toString()

        // A PDF that rendered as an empty page is loaded again
        if (view?.contentHeight.isZero()) {
            val isMimeTypeMatch = AttachmentType.PDF.matchesMimeType(mimeType)
            if (isMimeTypeMatch) {
                if (AttachmentType.PDF.matchesMimeType(mimeType)) {
                    view?.reload()
                } else {
                    fragment.binding.root.showErrorSnackbar(
                        R.string.error_broken_link
                    )
                    fragment.binding.errorLayout.visibility =
                        View.VISIBLE
                }
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // A null request and failures of sub-resources such as images are ignored, so only a
        // failed main document replaces the page.
        if (request?.isForMainFrame != true) return
        // The web view is hidden when the main document fails to load, and the error layout and
        // snackbar are shown instead.
        view?.visibility = View.GONE
        fragment.binding.apply {
            // The fragment's binding takes its view model from the binding passed to this client
            // before the error UI is shown.
            viewModel = binding.viewModel
            fragment.binding.progressBar.visibility = View.GONE
            fragment.binding.root.showErrorSnackbar(R.string.error_broken_link)
            fragment.binding.errorLayout.visibility = View.VISIBLE
        }
    }

}
