/*
 * Serves as one callback whose behaviour is fixed by the index given at construction: 0 takes a
 * filter event that may trigger page loading, 1 takes a page list that rebuilds the tab strip, and
 * any other index takes one page whose content goes into the web view. The argument is cast
 * unchecked, so the index must match what the caller passes.
 */
package app.pages.web

import android.util.Base64
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.transition.TransitionManager
import com.branelor.core.ui.customviews.FontTabLayout
import com.branelor.media.pages.ui.PagesFragment
import domain.AthleticsFilterEvent
import domain.ChatStatus
import pagemodels.PageItem
import pagesbinding.PagesBindingBase

class PagesUiHandler(private val fragment: PagesFragment, private val index: Int) : (Any?) -> Unit {

    private val binding: PagesBindingBase
        get() = fragment.binding

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // Only PAGES status starts a load.
                if ((p1 as AthleticsFilterEvent).status == ChatStatus.PAGES) {
                    fragment.pagesViewModel.loadPages()
                }
            }
            1 -> {
                val pages = p1 as List<PageItem>?
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup, null)
                // An empty list keeps the current tabs; otherwise every tab is replaced, one per
                // page title in list order.
                if (!pages!!.isEmpty()) {
                    binding.tabLayout.removeAllTabs()
                    for (page in pages) {
                        val layout: FontTabLayout = binding.tabLayout
                        val tab = binding.tabLayout.newTab()
                        tab.setText(page.title)
                        layout.addTab(tab)
                    }
                }
            }
            else -> {
                val content = (p1 as PageItem).content
                // A plain link is loaded directly; anything else is rendered as HTML markup
                if (content.startsWith("http") && !content.contains("href=\"http") &&
                    !content.contains("src=\"http")
                ) {
                    // Link mode allows third-party cookies and mixed content and widens the
                    // viewport; the markup branch turns the viewport settings back off.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
                    binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    binding.webView.settings.loadWithOverviewMode = true
                    binding.webView.settings.useWideViewPort = true
                    binding.webView.refreshDrawableState()
                    binding.webView.loadUrl(content)
                    binding.webView.setDownloadListener(PagesDownloadListener(fragment, content))
                } else {
                    binding.webView.settings.loadWithOverviewMode = false
                    binding.webView.settings.useWideViewPort = false
                    val bytes = content.toByteArray(Charsets.UTF_8)
                    // Base64 keeps characters such as # or % in the markup from being read as URL
                    // syntax by loadData.
                    val encoded = Base64.encodeToString(bytes, Base64.NO_PADDING)
                    binding.webView.loadData(encoded, "text/html; charset=utf-8", "base64")
                }
                // Drops the web view's back/forward history on each page switch.
                binding.webView.clearHistory()
            }
        }
    }
}
