/*
 * Shows either a web page or a piece of HTML in a WebView. An "url" argument that starts with
 * "http" is loaded as an address. Anything else is treated as HTML markup: it gets a viewport tag
 * and a style block tinted from the theme's primary color, is base64-encoded and is loaded as
 * data. The toolbar shows the "title" argument, navigates up on its back button, and downloads go
 * to WebViewDownloadListener. createUrlBundle builds the arguments this fragment reads.
 */
package com.branelor.core.ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Base64
import android.webkit.WebSettings
import androidx.navigation.fragment.findNavController
import com.branelor.core.ui.BaseFragment
import com.branelor.palmsc.R
import app.databinding3.ToolbarWebBinding
import app.core.common.resolveThemeColor
import app.webview.UrlOverrideWebViewClient
import app.webview.WebViewDownloadListener

class WebViewFragment : BaseFragment<ToolbarWebBinding>() {

    override fun getLayoutId() = R.layout.webview_fragment

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        // A missing argument gives "", which fails the "http" test below, so the fragment then
        // renders only the style prefix.
        val url: String = arguments?.getString("url") ?: ""

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                // Lets a secure page load some insecure subresources instead of blocking them all.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // Together with useWideViewPort, a page wider than the screen opens zoomed out to
                // fit its width.
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
            }
            webViewClient = UrlOverrideWebViewClient(requireActivity())
        }

        if (url.startsWith("http")) {
            binding.webView.loadUrl(url)
        } else {
            // Cutting "#aarrggbb" at index 3 leaves only the RGB digits
            val color = ("#" + Integer.toHexString(
                requireContext().resolveThemeColor(R.attr.colorPrimary),
            )).substring(3)
            // The caller's markup comes after the style block, so the rules above apply to its
            // links, images and iframes.
            val html: String = "<meta name=\"viewport\" content=\"initial-scale=1.0\" /><style> a { color: " +
                color +
                " !important; overflow-wrap: break-word;} iframe { display: inline; height: auto; width: 100%; } body { display: block; margin: 0px;} img { max-width:100%; height:auto !important; width:auto !important;} </style>" +
                url

            // Encoding to base64 keeps characters such as '#' and '%' in the markup from being
            // read as URL syntax by loadData.
            val encodedHtml: String = Base64.encodeToString(
                html.toByteArray(),
                Base64.NO_PADDING,
            )
            binding.webView.loadData(encodedHtml, "text/html; charset=utf-8", "base64")
        }

        binding.toolbar.apply {
            // With no title the toolbar shows the url argument, which in the HTML branch is the
            // raw markup.
            title = arguments?.getString("title") ?: url
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        binding.webView.setDownloadListener(WebViewDownloadListener(this))
    }

    companion object {
        /** Arguments of this fragment: the page (or HTML) under "url" and the toolbar "title". */
        fun createUrlBundle(url: String, title: String): Bundle = Bundle().apply {
            putString("url", url)
            putString("title", title)
        }
    }
}
