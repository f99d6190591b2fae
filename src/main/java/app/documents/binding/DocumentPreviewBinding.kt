/*
 * Binds a document preview screen: a toolbar title, a loading indicator driven by the view model's
 * state LiveData, and a WebView that shows the document's URL. Bits in pendingFlags record what
 * changed: 0x01 for a state LiveData change, 0x02 for a new WebViewClient and 0x10 for
 * invalidateAll. executeBindings reads and clears these bits under a lock and updates only the
 * views whose masks match. The WebView content depends on the attachment type resolved from the
 * mime type. It is either a direct URL load, a small generated HTML page for certain types, or an
 * embedded Google Docs viewer.
 */
package app.documents.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import attachment.AttachmentType
import app.prefs.UiState
import com.branelor.core.ui.ViewState
import com.branelor.core.ui.customviews.WaitProgress
import com.branelor.palmsc.R
import com.google.android.material.appbar.MaterialToolbar
import com.launchdarkly.sdk.android.ViewBindings
import java.net.URLEncoder

/**
 * Slot 0 is the root ConstraintLayout. Slots 1 to 6 become the base class's view fields, and slots
 * 4 to 6 are located by id through viewIdMap.
 */
class DocumentPreviewBinding private constructor(
  rootView: View,
  bindingComponents: Array<Any?>
) : DocumentPreviewBindingBase(
  null,
  rootView,
  bindingComponents[0x05] as ProgressBar,
  bindingComponents[0x03] as WaitProgress,
  bindingComponents[0x01] as MaterialToolbar,
  bindingComponents[0x04] as VideoView,
  bindingComponents[0x02] as WebView,
  bindingComponents[0x06] as LinearLayout
) {

  companion object {

    @JvmField
    val viewIdMap = SparseIntArray().apply {
      put(R.id.videoView, 0x04)
      put(R.id.progressBar, 0x05)
      put(R.id.webview_error, 0x06)
    }
  }

  /**
   * mapBindings fills a 7-slot array, indices 0 to 6, from the root view.
   */
  constructor(rootView: View) : this(
    rootView,
    mapBindings(null, rootView, 0x07, null, viewIdMap)
  )

  @JvmField
  var pendingFlags: Long = -1L

  /**
   * Stores the client and sets bit 0x02, which is part of the 0x16 mask, so the next
   * executeBindings configures the WebView and loads it again with this client.
   */
  override fun setWebViewClient(client: WebViewClient?) {
    webClient = client
    synchronized(this) {
      pendingFlags = pendingFlags or 0x02L
    }
    notifyPropertyChanged(47)
    requestRebind()
  }

  init {
    (bindingComponents[0] as ConstraintLayout).tag = null
    this.waitProgress.tag = null
    this.toolbar.tag = null
    this.webView.tag = null
    rootView.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (pendingFlags != 0L) return true
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 0x10 alone is enough because it appears in every mask executeBindings tests: 0x16, 0x19
      // and 0x14.
      pendingFlags = 0x10L
    }
    requestRebind()
  }

  override fun onFieldChange(fieldIndex: Int, observable: Any?, bitMask: Int): Boolean =
    when (fieldIndex) {
      0 -> {
        onChangeViewState(observable as LiveData<*>?, bitMask)
      }
      else -> false
    }

  private fun onChangeViewState(holder: LiveData<*>?, bitMask: Int): Boolean {
    // Only a whole-value change (bitMask 0) of the state LiveData sets bit 0x01. Any other bitMask
    // is ignored.
    if (bitMask != 0) return false
    synchronized(this) {
      pendingFlags = pendingFlags or 0x01L
    }
    return true
  }

  override fun executeBindings() {
    var flags: Long
    synchronized(this) {
      flags = pendingFlags
      pendingFlags = 0
    }
    val view = webClient
    val options = this.documentOptions
    val previewViewModel = viewModel
    // 0x16 is bits 0x02, 0x04 and 0x10. When any of them is set and documentOptions is non-null,
    // the url, mimeType and name are read for the WebView and toolbar.
    val isOptions = flags and 0x16L
    var isLoading = false
    var folder: String? = null
    var url: String? = null
    var type: String? = null
    if (isOptions != 0L && options != null) {
      url = options.url
      type = options.mimeType
      folder = options.name
    }
    // 0x19 covers the LiveData bit 0x01, bit 0x08 and the invalidateAll bit 0x10. Registering at
    // index 0 routes later state changes to onFieldChange(0, ...).
    val previewFlags = flags and 0x19L
    var viewState: ViewState? = null
    var liveData: LiveData<*>? = null
    if (previewFlags != 0L) {
      liveData = previewViewModel?.stateLiveData
      updateLiveDataRegistration(0, liveData)
      // A null LiveData value or null data leaves isLoading false, which hides waitProgress.
      viewState = (liveData?.value as UiState<*>?)?.data as ViewState?
      if (viewState != null) {
        isLoading = viewState.isLoading
      }
    }
    if (previewFlags != 0L) {
      ViewBindings.setVisible(waitProgress, isLoading)
    }
    if ((flags and 0x14L) != 0L) {
      // Runs on bit 0x04 or 0x10. A null options or name sets a null title.
      toolbar.title = folder
    }
    if (isOptions != 0L) {
      val view2 = webView
      when {
        // Nothing is loaded when url is null. Otherwise the WebView is configured on every such
        // pass before loading, with JavaScript, zoom, DOM storage and media playback without a
        // user gesture enabled.
        url != null -> {
          view2.webChromeClient = WebChromeClient()
          view2.webViewClient = view
          view2.settings.javaScriptEnabled = true
          view2.settings.setSupportZoom(true)
          view2.settings.builtInZoomControls = true
          view2.settings.domStorageEnabled = true
          view2.settings.mediaPlaybackRequiresUserGesture = false
          view2.settings.setPluginState(WebSettings.PluginState.ON)
          // The branch is chosen by the enum ordinal, so reordering AttachmentType's constants
          // changes which branch each type takes.
          val resolved = AttachmentType.fromMimeType(type)
          // Values placed into the generated HTML are escaped
          val safeUrl = TextUtils.htmlEncode(url)
          // htmlEncode turns & into &amp; and a double quote into &quot;, so x"y&z becomes
          // x&quot;y&amp;z and the value stays inside its quoted attribute.
          val safeName = folder?.let { TextUtils.htmlEncode(it) }
          when (resolved.ordinal) {
            // Ordinals 0 and 10 load the raw URL directly, without the HTML escaping.
            0, 10 -> view2.loadUrl(url)
            6 -> {
              // Ordinal 6 wraps the escaped URL in an img tag whose width is capped at the page
              // width.
              val imageHtml =
                  "<html><head><style>\nimg{\n  position: fixed;\n  max-width: 100%;\n  height: auto;\n}\n</style></head><body> <img src=\"" +
                          safeUrl +
                          "\" class=\"center\"></body></html>"
              view2.loadDataWithBaseURL(null, imageHtml, "text/html", "utf-8", null)
            }
            7 -> {
              // The subtype is taken by removing "audio/" from the mime type. For example,
              // audio/mpeg becomes mpeg and is written back as type="audio/mpeg".
              val audioHtml =
                "<html><head><style>\nvideo{\n  position: fixed;\n  max-width: 100%;\n  height: auto;\n}\n</style></head><body> <audio controls preload=\"none\">\n  <source src=\"" +
                        safeUrl +
                        "\" type=\"audio/" +
                        type?.let { TextUtils.htmlEncode(it.removePrefix("audio/")) } +
                        "\">\n</audio></body></html>"
              view2.loadDataWithBaseURL(null, audioHtml, "text/html", "utf-8", null)
            }
            8 -> {
              // The escaped document name becomes the video element's id, and the "video/" prefix
              // is stripped from the mime type in the same way as for audio.
              val videoIntentHtml =
                "<html><head><style>\nvideo{\n  position: fixed;\n  max-width: 100%;\n  height: auto;\n}\n</style></head><body> <video id=\"" +
                        safeName +
                        "\" preload=\"meta\" controls=\"\" playsinline=\"\"><source type=\"video/" +
                        type?.let { TextUtils.htmlEncode(it.removePrefix("video/")) } +
                        "\" src=\"" +
                        safeUrl +
                        "\"></video></body></html>"
              view2.loadDataWithBaseURL(null, videoIntentHtml, "text/html", "utf-8", null)
            }
            else -> {
              // Every other ordinal goes through the Google Docs viewer. The URL is form-encoded
              // as a query value, so "a b&c" becomes a+b%26c and its own & and spaces do not split
              // the viewer's query.
              val docsViewerUrl =
                "https://docs.google.com/viewerng/viewer?url=${URLEncoder.encode(url, "UTF-8")}&embedded=true"
              view2.loadUrl(docsViewerUrl)
            }
          }
        }
      }
    }
  }
}
