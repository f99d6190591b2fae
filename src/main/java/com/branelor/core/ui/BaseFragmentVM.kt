package com.branelor.core.ui

import androidx.databinding.ViewDataBinding
import app.core.common.ActionEventHandler
import app.core.common.AppUtilsKt
import app.core.common.NavigationViewModel

/**
 * Base fragment that collects the events of its view model with the view lifecycle owner.
 */
abstract class BaseFragmentVM<LayoutBinding : ViewDataBinding> : BaseFragment<LayoutBinding>() {

    /**
     * The events of this view model are collected for each new view.
     */
    abstract fun getBaseViewModel(): NavigationViewModel

    final override fun G() {
        f0_3 = true
        // Collection is tied to viewLifecycleOwner, so each recreated view starts its own
        // collection.
        AppUtilsKt.collectWithLifecycle(
            getBaseViewModel().events,
            viewLifecycleOwner,
            ActionEventHandler(this, null)
        )
    }
}
