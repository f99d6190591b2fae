package com.branelor.pbis.behavior

import androidx.databinding.ViewDataBinding
import app.core.common.NavigationViewModel
import com.branelor.core.ui.BaseFragmentVM

/**
 * Base of the behaviour screen and its tabs: each names the behaviour view model it works with
 * ([viewModel], whose events the base collects) and sets its binding up in [onBindingReady], right
 * after the binding is inflated.
 */
abstract class BehaviorBaseFragment<LayoutBinding : ViewDataBinding> : BaseFragmentVM<LayoutBinding>() {

    abstract val viewModel: BehaviorViewModel

    override fun getBaseViewModel(): NavigationViewModel = viewModel

    open fun onBindingReady() {}

    fun requireBinding(): LayoutBinding = binding

    override fun bindViewModel() = onBindingReady()
}
