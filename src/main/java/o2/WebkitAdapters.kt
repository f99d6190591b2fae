package o2

import androidx.webkit.internal.WebViewGlueCommunicator
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/** The WebView provider's converter between framework and compat webkit objects. */
object WebkitAdapters {
    val converter: Converter
        get() = Converter(WebViewGlueCommunicator.getFactory().webkitToCompatConverter)

    class Converter(val delegate: WebkitToCompatConverterBoundaryInterface)
}
