package com.branelor.rooms.assessments.submitview

import androidx.databinding.ViewDataBinding
import com.branelor.core.ui.BaseFragmentVM

/**
 * The assessment screen's base: a view-model fragment whose view setup first starts the assessment
 * (loads its questions), then wires the observers.
 */
abstract class ViewBindingFragment<B : ViewDataBinding> : BaseFragmentVM<B>() {

    abstract fun setupAssessment()

    abstract fun setupObservers()

    override fun setupViews() {
        setupAssessment()
        setupObservers()
    }
}
