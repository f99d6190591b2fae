package app.auth.coroutines

import android.util.Base64
import android.webkit.WebView
import com.branelor.auth.login.ui.TermsOfUseFragment
import com.google.android.gms.internal.measurement.n3_2
import java.io.StringReader
import wu.f3_2

/**
 * Cleans up the terms HTML and shows it in the fragment's web view.
 */
class TermsHtmlLoader(
    val termsFragment: TermsOfUseFragment
) : suspend (String) -> Unit {

    override suspend fun invoke(rawHtml: String) {
        val parser: f3_2 = wu.b_2()
        val doc = parser.e(StringReader(rawHtml), "", com.bumptech.glide.j_2(parser))

        // Re-parse the content of every style element and attach the result as its children
        val styles = doc.b0().V("style")
        for (style in styles) {
            val adapter = n3_2.m(style)
            val attrs = style.f()
            val children = (adapter.E as f3_2)
                .f(style, attrs, adapter)
                .toTypedArray()

            // Each child is detached from any previous parent first, then given this style element
            // as parent and its index in the child list.
            val copy = style.n()
            for (child in children) {
                child.C?.E(child)
                child.C = style
                copy.add(child)
                child.D = copy.size - 1
            }
        }

        doc.Z().U("c20")
        doc.Z().U("c22")

        val finalHtml = doc.O()
        val htmlBytes = finalHtml.toByteArray(Charsets.UTF_8)
        // NO_PADDING drops the trailing '=' characters; the web view still decodes the unpadded
        // data.
        val encoded = Base64.encodeToString(htmlBytes, Base64.NO_PADDING)

        (termsFragment.binding?.webView as WebView?)?.loadData(
            encoded,
            "text/html; charset=utf-8",
            "base64"
        )
    }
}
