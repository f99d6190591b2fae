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

    /*
     * The fragment callbacks under the names the forms details' Hilt bases override them by
     * (Hilt_FormV2DetailsFragment, Hilt_ESignatureEmailValidationFragment): attach (I: to the
     * activity, J: to the context), the layout inflater (P), the context (s) and the view model
     * factory (h). Each runs the fragment's own unless a base overrides it.
     */

    /** Set once the activity attach ran (the Hilt bases set it in I). */
    @JvmField
    var f0_3 = false

    open fun I(activity: android.app.Activity) {}

    open fun J(context: android.content.Context) {}

    open fun P(savedInstanceState: Bundle?): android.view.LayoutInflater = super.onGetLayoutInflater(savedInstanceState)

    open fun s(): android.content.Context? = super.getContext()

    open fun h(): androidx.lifecycle.ViewModelProvider.Factory = super.defaultViewModelProviderFactory

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: android.app.Activity) {
        super.onAttach(activity)
        I(activity)
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        J(context)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): android.view.LayoutInflater = P(savedInstanceState)

    override fun getContext(): android.content.Context? = s()

    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = h()
}
