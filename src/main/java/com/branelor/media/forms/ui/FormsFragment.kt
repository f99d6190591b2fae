/*
 * Shows a translucent overlay while the view model reports a non-empty current section name, and
 * labels the overlay's button with that name. It hides the overlay when the name is null or empty.
 * setupViews keeps the button and then starts observing, and each change of currentSection calls
 * animateOverlay. animateOverlay fades the background color and the button's alpha together, while
 * OverlayAnimatorListener switches the overlay's visibility around the animation.
 */
package com.branelor.media.forms.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import androidx.fragment.app.viewModels
import com.branelor.palmsc.R
import com.google.android.material.button.MaterialButton
import app.core.common.NavigationViewModel
import app.core.common.resolveThemeColor
import dagger.hilt.android.AndroidEntryPoint
import app.forms.databinding.FormsFragmentBindingBase

@AndroidEntryPoint
class FormsFragment : Hilt_FormsFragment<FormsFragmentBindingBase>() {

    override fun getLayoutId() = R.layout.forms_fragment

    override fun getBaseViewModel(): NavigationViewModel = viewModel

    val viewModel: FormsViewModel by viewModels()

    private val viewBinding: FormsFragmentBindingBase get() = binding
    /**
     * Null until setupViews runs, and the section observer's let skips labelling while it is null.
     */
    private var actionButton: MaterialButton? = null

    private fun observeSections() {
        with(viewModel) {
            loading.observe(viewLifecycleOwner) {
            }
            sections.observe(viewLifecycleOwner) {
            }
            currentSection.observe(viewLifecycleOwner) { section ->
                if (section.isNullOrEmpty()) {
                    animateOverlay(false)
                    return@observe
                }
                animateOverlay(true)
                actionButton?.let {
                    it.text = section
                }
            }
            filteredResults.observe(viewLifecycleOwner) {
                it?.let { _ ->
                }
            }
        }
    }

    /**
     * The button is stored before the observers start, so a section name delivered early does not
     * find actionButton still null.
     */
    override fun setupViews() {
        actionButton = viewBinding.overlayContent
        observeSections()
    }

    override fun bindViewModel() {
        viewBinding.model = viewModel
    }

    private fun animateOverlay(show: Boolean) {
        // Showing runs 300 ms (250 + 50) and hiding runs 250 ms.
        val duration = 250L
        val animatorSet = AnimatorSet().apply {
            //longer duration when showing and shorter when hiding
            this.duration = if (show) duration + 50 else duration
            addListener(OverlayAnimatorListener(show))
        }
        val res = requireContext()
        val backgroundColor = res.resolveThemeColor(android.R.attr.colorBackground)
        // An alpha of 230 out of 255 keeps the theme background about 90% opaque, so what lies
        // behind it shows faintly.
        val newAlpha = 230
        val primaryColorWithAlpha =
            Color.argb(newAlpha, Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor))
        ValueAnimator().apply {
            // Showing goes from transparent to the tinted background and hiding reverses it.
            // ArgbEvaluator blends each color channel instead of interpolating the packed ints as
            // plain numbers.
            setIntValues(
                if (show) Color.TRANSPARENT else primaryColorWithAlpha,
                if (show) primaryColorWithAlpha else Color.TRANSPARENT
            )
            setEvaluator(ArgbEvaluator())
            addUpdateListener { animator ->
                viewBinding.overlay.setBackgroundColor(animator.animatedValue as Int)
            }
        }.also {
            // The color fade and the button's alpha fade run together, and the outer set's
            // duration overrides each child's own.
            animatorSet.playTogether(
                it,
                AnimatorSet().apply {
                    play(
                        ObjectAnimator.ofFloat(
                            viewBinding.overlayContent,
                            View.ALPHA, if (show) 0F else 1F, if (show) 1F else 0F
                        )
                    )
                }
            )
            animatorSet.start()
        }
    }

    // Shows the overlay before fading in and hides it after fading out
    private inner class OverlayAnimatorListener(private val show: Boolean) : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            if (show) viewBinding.overlay.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            // GONE takes the faded overlay out of layout as well as out of sight.
            if (!show) viewBinding.overlay.visibility = View.GONE
        }
    }

    companion object {

        private const val DEFAULT_INDEX = 0
    }

}
