/*
 * Shows pages in a WebView under a tab bar, driven by PagesViewModel. setupViews turns on
 * JavaScript, DOM storage and pinch zoom without on-screen controls. It also installs the link and
 * chrome clients, the back handler and the tab listener, and adds three observers for section,
 * state and selected page, each with a different number. File chooser results come back through
 * onActivityResult into filePathCallback. The lifecycle callbacks pause and resume the WebView.
 */
package com.branelor.media.pages.ui

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.fragment.app.viewModels
import app.core.common.NavigationViewModel
import app.core.common.ReadyCheck
import app.core.common.WebLinkHandler
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import app.classwork.list.TabSelectionHandler
import navigation.NavigationTabSelectionHandler
import pagesbinding.PagesBindingBase
import app.pages.web.PagesUiHandler
import app.pages.web.PagesWebChromeClient

@AndroidEntryPoint
class PagesFragment : Hilt_PagesFragment<PagesBindingBase>(), ReadyCheck {

    /**
     * Pending file chooser callback. It is answered for any result with request code 100, then
     * cleared so it is never called twice.
     */
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    val pagesViewModel by viewModels<PagesViewModel>()

    override fun getBaseViewModel(): NavigationViewModel = pagesViewModel

    override fun getLayoutId(): Int = R.layout.pages_fragment

    override fun setupViews() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebLinkHandler(requireActivity())
        binding.webView.webChromeClient = PagesWebChromeClient(this)
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, NavigationTabSelectionHandler(2, this))
        // The selected tab's page is shown through selectedPage.
        binding.tabLayout.addOnTabSelectedListener(TabSelectionHandler(2, this))
        pagesViewModel.currentSection.observe(viewLifecycleOwner, PagesUiHandler(this, 0))
        pagesViewModel.state.observe(viewLifecycleOwner, PagesUiHandler(this, 1))
        pagesViewModel.selectedPage.observe(viewLifecycleOwner, PagesUiHandler(this, 2))
    }

    override fun bindViewModel() {
        binding.viewModel = pagesViewModel
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the file chooser opened from the web page
        if (requestCode == 100) {
            // This runs even when the chooser was cancelled, so the web page always gets an
            // answer.
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            filePathCallback = null
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        // pauseTimers pauses JavaScript and layout timers for every WebView in the process, not
        // just this one.
        binding.webView.pauseTimers()
    }

    override fun onStop() {
        super.onStop()
        binding.webView.onPause()
        binding.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // resumeTimers undoes the process-wide pause from onPause or onStop.
        binding.webView.resumeTimers()
    }

    /**
     * Back first walks the web history. With two pages visited, the first back shows the earlier
     * page and returns false; the next returns true so normal back handling continues.
     */
    override fun isReady(): Boolean =
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            false
        } else {
            true
        }
}
