package com.branelor.core.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.core.common.ActionEventHandler
import app.core.common.collectWhenStarted
import app.core.common.NavigationViewModel

/**
 * Base fragment that collects the events of its view model with the view lifecycle owner.
 */
abstract class BaseFragmentVM<LayoutBinding : ViewDataBinding> : BaseFragment<LayoutBinding>() {

    /**
     * The events of this view model are collected for each new view.
     */
    abstract fun getBaseViewModel(): NavigationViewModel

    @Deprecated("Deprecated in Java")
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Collection is tied to viewLifecycleOwner, so each recreated view starts its own
        // collection.
        getBaseViewModel().navigationChannel.collectWhenStarted(
            viewLifecycleOwner,
            ActionEventHandler(this)::handle
        )
    }
}
