/*
 * Runs a login screen that pairs an embedded WebView for social sign-in with native views for code
 * entry, password reset and a tabbed pager. onCreateView inflates and binds the layout, then
 * either starts Safe Browsing with a callback or configures the WebView at once. onViewCreated
 * then connects the view model's LiveData and navigation channel to observer objects, and wires
 * click listeners that receive this fragment and its binding. The nullable binding is the shared
 * state: setupWebView, the back callback and animateCardVisibility each check it for null before
 * using it, and the first and last return early when it is null.
 */
package com.branelor.auth.login.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.callbacks.DispatchLambda
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.palmsc.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayoutMediator
import app.core.common.BaseEvent
import app.core.common.collectWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlinx.coroutines.launch
import app.auth.coroutines.CardAnimationListener
import app.auth.coroutines.LoginButtonClickListener
import app.auth.coroutines.LoginClickListener
import app.auth.coroutines.LoginFieldObserver
import app.auth.coroutines.LoginNavigationHandler
import app.auth.coroutines.LoginOtpLauncher
import app.auth.coroutines.LoginStateObserver
import app.auth.coroutines.LoginWebViewClient
import app.auth.coroutines.SafeBrowsingCallback
import loginbinding.LoginWebBinding
import app.login.ui.LoginPagerAdapter

@Suppress("DEPRECATION")
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    /**
     * Assigned in onCreateView; readers use safe calls or return early when it is null.
     */
    var binding: LoginWebBinding? = null
    val loginViewModel: LoginViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so every fragment in that activity that asks for it this way
     * gets the same instance.
     */
    private val sharedMenuViewModel: SharedMenuViewModel by viewModels({ requireActivity() })

    /**
     * Lazy, so a single client is created on first use and the same instance is reused if
     * setupWebView runs more than once.
     */
    private val webViewClient by lazy {
        LoginWebViewClient(this)
    }

    /**
     * Enabled from construction; it only takes effect once onViewCreated registers it with the
     * dispatcher.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding?.wvSocialLogin?.canGoBack() == true) {
                binding?.wvSocialLogin?.goBack()
            } else {
                // Removing the callback first matters: otherwise the activity's back press would
                // be routed straight back into this callback and never leave the screen.
                remove()
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Safe Browsing is passed in rather than read here, so the caller decides whether it is on;
     * onCreateView passes false when the feature is unsupported.
     */
    fun setupWebView(safeBrowsingEnabled: Boolean) {
        val currentBinding = binding ?: return
        val webView = currentBinding.wvSocialLogin

        loginViewModel.cleanUpAuthenticationData(webView)

        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookie acceptance is a per-WebView setting, unlike the global accept flag on
        // the line above.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        webView.settings.apply {
            // Every load goes to the network, so no cached sign-in pages are reused.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            // Lets the page load some insecure subresources on a secure page instead of blocking
            // all of them.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Together with useWideViewPort, the page is laid out by its viewport width and zoomed
            // out to fit the screen.
            loadWithOverviewMode = true
            useWideViewPort = true
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                this.safeBrowsingEnabled = safeBrowsingEnabled
            }
            userAgentString =
                "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.105 Mobile Safari/537.36"
        }

        // Assigned after all settings, so the client is already in place before anything loads.
        webView.webViewClient = webViewClient
    }

    companion object {
        /**
         * Slides a card horizontally by the root's full width while cvLogin moves the opposite
         * way. For example, with a root width of 1080 and show true, the card starts at 1080 and
         * animates to 0 while cvLogin animates to -1080. Both animations share one 250 ms set.
         */
        @JvmStatic
        fun animateCardVisibility(
            fragment: LoginFragment,
            selectedCard: MaterialCardView,
            show: Boolean,
        ) {
            val binding = fragment.binding ?: return
            val animatorSet = AnimatorSet()
            // Read at call time; if the root has not been laid out yet, this is 0 and nothing
            // moves.
            val width = binding.root.width.toFloat()

            selectedCard.apply {
                translationX = width
                visibility = if (show) View.VISIBLE else View.GONE
            }

            val selectedCardAnimator = ObjectAnimator.ofFloat(
                selectedCard,
                View.TRANSLATION_X,
                if (show) 0f else width,
            )

            val containerAnimator = ObjectAnimator.ofFloat(
                binding.cvLogin,
                View.TRANSLATION_X,
                if (show) -width else 0f,
            )

            animatorSet.apply {
                duration = 250
                interpolator = FastOutSlowInInterpolator()
                playTogether(selectedCardAnimator, containerAnimator)
                start()
            }

            // INVISIBLE rather than GONE keeps these views' layout space while the card covers the
            // screen.
            binding.cvLoginGoogle.visibility = if (!show) View.VISIBLE else View.INVISIBLE
            binding.cvLoginMicrosoft.visibility = if (!show) View.VISIBLE else View.INVISIBLE
            binding.signInWithLabel.visibility = if (!show) View.VISIBLE else View.INVISIBLE

            animatorSet.addListener(CardAnimationListener(selectedCard, show))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = layoutInflater.inflate(R.layout.login_fragment, container, false)
        binding = LoginWebBinding.bind(rootView).also { currentBinding ->
            currentBinding.root.announceForAccessibility(getString(R.string.title_login_fragment))

            // Posting defers the call until the view's message queue runs, after it has been
            // attached.
            currentBinding.root.post { startPostponedEnterTransition() }
        }
        // Initialize Safe Browsing where supported, otherwise set up the WebView without it.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.START_SAFE_BROWSING)) {
            // In this branch, this method does not call setupWebView itself.
            WebViewCompat.startSafeBrowsing(requireContext(), SafeBrowsingCallback(this))
        } else {
            setupWebView(false)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { currentBinding ->
            loginViewModel.socialAuthHost = getString(R.string.social_auth_host)
            loginViewModel.socialAuthScheme = getString(R.string.social_auth_scheme)

            loginViewModel.error.observe(
                viewLifecycleOwner,
                Observer(LoginStateObserver(currentBinding, this)),
            )

            loginViewModel.loading.observe(
                viewLifecycleOwner,
                Observer(LoginFieldObserver(currentBinding, 0)),
            )
            loginViewModel.message.observe(
                viewLifecycleOwner,
                Observer(LoginFieldObserver(currentBinding, 1)),
            )

            loginViewModel.navigation.observe(
                viewLifecycleOwner,
                Observer(LoginStateObserver(this, currentBinding, 2)),
            )

            // lifecycleScope follows the fragment, not its view, so this coroutine can outlive a
            // destroyed view until the fragment itself is destroyed.
            lifecycleScope.launch(block = LoginOtpLauncher(currentBinding, this))

            currentBinding.confirmBtn.setOnClickListener(LoginClickListener(this, currentBinding, 0))

            currentBinding.resendCodeBtn.setOnClickListener(LoginClickListener(this, currentBinding, 1))

            currentBinding.otpView.setOnTextChanged(LoginFieldObserver(currentBinding, 2))

            loginViewModel.session.observe(
                viewLifecycleOwner,
                Observer(LoginFieldObserver(currentBinding, 3)),
            )

            loginViewModel.result.observe(
                viewLifecycleOwner,
                Observer(LoginStateObserver(this, currentBinding, 0)),
            )

            loginViewModel.session.observe(
                viewLifecycleOwner,
                Observer(DispatchLambda(20, this)::invoke),
            )

            // Tied to viewLifecycleOwner, so the dispatcher drops the callback automatically when
            // the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressedCallback,
            )

            currentBinding.icBackButton.setOnClickListener(LoginButtonClickListener(this, 0))

            currentBinding.closeButton.setOnClickListener(LoginButtonClickListener(this, 1))

            currentBinding.cvLoginFb.setOnClickListener(LoginButtonClickListener(this, 2))

            currentBinding.cvLoginGoogle.setOnClickListener(LoginButtonClickListener(this, 3))

            currentBinding.cvLoginMicrosoft.setOnClickListener(LoginButtonClickListener(this, 4))

            currentBinding.resetPasswordBtn.setOnClickListener(LoginClickListener(this, currentBinding, 2))

            currentBinding.sendCodeBtn.setOnClickListener(LoginClickListener(this, currentBinding, 3))

            val adapter = LoginPagerAdapter(this)
            currentBinding.loginPager.adapter = adapter

            // The empty configurator gives tabs no text or icon here; the mediator only keeps tabs
            // and pager pages in step.
            TabLayoutMediator(
                currentBinding.loginTypeTabs,
                currentBinding.loginPager,
            ) { _, _ -> }.attach()
        }

        // The handler is cast to the suspend function type collectWhenStarted takes; that cast is
        // unchecked, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        loginViewModel.navigationChannel.collectWhenStarted(
            viewLifecycleOwner,
            LoginNavigationHandler(this, null) as suspend (BaseEvent) -> Unit,
        )
    }
}
