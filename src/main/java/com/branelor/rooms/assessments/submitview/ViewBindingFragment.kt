package com.branelor.rooms.assessments.submitview

import androidx.databinding.ViewDataBinding

/**
 * The assessment screen's base: a Hilt view-model fragment (its view models come from the Hilt
 * factory) whose view setup first starts the assessment (loads its questions), then wires the
 * observers.
 */
abstract class ViewBindingFragment<B : ViewDataBinding> : Hilt_SubmitAssessmentFragment<B>() {

    abstract fun setupAssessment()

    abstract fun setupObservers()

    override fun setupViews() {
        setupAssessment()
        setupObservers()
    }
}
