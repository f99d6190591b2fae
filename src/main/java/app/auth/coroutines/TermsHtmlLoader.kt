/*
 * Prepares terms-of-use HTML for display. It parses the HTML with jsoup, re-parses each head style
 * element's text as a fragment and appends it to that element, and strips two classes from the
 * body. It then encodes the serialized document as UTF-8 Base64 and loads it into the fragment's
 * WebView, doing nothing when the binding or view is null.
 */
package app.auth.coroutines

import android.util.Base64
import android.webkit.WebView
import com.branelor.auth.login.ui.TermsOfUseFragment
import java.io.StringReader
import org.jsoup.parser.Parser

class TermsHtmlLoader(
    val termsFragment: TermsOfUseFragment
) : suspend (String) -> Unit {

    override suspend fun invoke(rawHtml: String) {
        val parser = Parser.htmlParser()
        val doc = parser.parseInput(StringReader(rawHtml), "")

        // Re-parse the content of every style element and attach the result as its children
        val styles = doc.head().getElementsByTag("style")
        for (style in styles) {
            // Falls back to the local HTML parser when the style element has no owner document.
            val adapter = style.ownerDocument()?.parser() ?: parser
            val attrs = style.data()
            val children = adapter
                .parseFragmentInput(attrs, style, style.baseUri())
                .toTypedArray()

            for (child in children) {
                style.appendChild(child)
            }
        }

        doc.body().removeClass("c20")
        doc.body().removeClass("c22")

        val finalHtml = doc.outerHtml()
        val htmlBytes = finalHtml.toByteArray(Charsets.UTF_8)
        // NO_PADDING leaves out the trailing '=' characters of the encoded text.
        val encoded = Base64.encodeToString(htmlBytes, Base64.NO_PADDING)

        (termsFragment.binding?.wvTermsOfUse as WebView?)?.loadData(
            encoded,
            "text/html; charset=utf-8",
            "base64"
        )
    }
}
