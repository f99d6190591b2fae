package com.branelor.core.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Base class containing common logic for all activities
 */
abstract class BaseActivity<LayoutBinding : ViewDataBinding> : AppCompatActivity() {

    /**
     * Binding object used to expose resources to be accessed by subclasses
     */
    lateinit var binding: LayoutBinding
        /**
         * Only subclasses can assign binding. Other classes can only read it.
         */
        protected set

    /**
     * Get layout id can be used by subclasses to pass the layout reference used
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Setup views can be used by subclasses to setup their UI components
     */
    abstract fun setupViews()

    /**
     * Used to bind view model to the view
     */
    open fun bindViewModel() {}

    /**
     * This is final so the setup order is fixed: content view, binding, lifecycle owner,
     * bindViewModel, beforeSetupViews, then setupViews.
     */
    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val layoutId = getLayoutId()
        // Sets the layout as content view and binds the views added to android.R.id.content.
        binding = DataBindingUtil.setContentView(this, layoutId)
        // This is set before bindViewModel, so LiveData bound in the layout is observed with the
        // activity as owner.
        binding.setLifecycleOwner(this)
        bindViewModel()
        beforeSetupViews()
        setupViews()
    }

    /**
     * Callback to setup views before they are initialized by [setupViews] method
     *
     * This can be used by subclasses to initialize views or do additional things
     * before the views are initialized.
     */
    open fun beforeSetupViews() {}
}
