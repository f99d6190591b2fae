/*
 * Shows the terms of use in a WebView and lets the user accept them. The accept button appears
 * only once the page is scrolled to its end and is disabled while the view model is loading.
 * Tapping it calls acceptTerms. Back presses are swallowed, the close button finishes the
 * Activity, NavigateTo events from the view model go to the navigation controller, and
 * TermsOfUseCollector runs on the view lifecycle.
 */
package com.branelor.auth.login.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.common.collectWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import app.auth.coroutines.TermsOfUseCollector
import app.core.common.NavigateTo
import databinding.TermsOfUseFragmentBinding
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TermsOfUseFragment : Hilt_TermsOfUseFragment() {

    /**
     * Set in onCreateView; every use goes through ?. so calls made without a view do nothing.
     */
    var binding: TermsOfUseFragmentBinding? = null
    val termsOfUseViewModel: TermsOfUseViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = TermsOfUseFragmentBinding.inflate(layoutInflater, container, false)
        .let {
            binding = it
            it.root
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scale 1 together with a wide viewport and overview mode makes the page start fitted to
        // the screen width.
        binding?.wvTermsOfUse?.setInitialScale(1)
        binding?.wvTermsOfUse?.settings?.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            // Compatibility mode lets some HTTP content load inside an HTTPS page.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            userAgentString =
                "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.105 Mobile Safari/537.36"
        }
        // Collected on the fragment's lifecycleScope; the button is disabled whenever loading is
        // true.
        lifecycleScope.launch {
            termsOfUseViewModel.loading.collect { loading ->
                binding?.btnAcceptTermsOfUse?.isEnabled = !loading
            }
        }
        binding?.btnAcceptTermsOfUse?.setOnClickListener {
            termsOfUseViewModel.acceptTerms()
        }
        // canScrollVertically(1) is false once the end of the page is reached, so the button is
        // revealed there; nothing here hides it again.
        binding?.wvTermsOfUse?.setOnScrollChangeListener { scrolledView, _, _, _, _ ->
            if (!scrolledView.canScrollVertically(1)) {
                binding?.btnAcceptTermsOfUse?.visibility = View.VISIBLE
            }
        }
        binding?.btnClose?.setOnClickListener {
            // Finishing the Activity leaves the whole flow, not just this screen.
            requireActivity().finish()
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressedCallback
        )
        // Only NavigateTo events are forwarded, and only while the view is at least started.
        termsOfUseViewModel.navigationChannel.filterIsInstance<NavigateTo>().collectWhenStarted(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions.directions)
        }
        // Shows the terms page and follows the acceptance.
        viewLifecycleOwner.lifecycleScope.launch(block = TermsOfUseCollector(this))
    }

    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is blocked on this screen
            }
        }
}
