/*
 * Gives a data binding a lifecycle of its own that follows whether its root view is attached to a
 * window, not any fragment or activity. The registry starts at CREATED, moves to RESUMED on attach
 * and back to CREATED on detach. LiveData bound through the binding therefore only updates while
 * the view is attached.
 */
package app.core.common

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BindingLifecycleOwner(binding: ViewDataBinding) : LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    /**
     * Stops a repeated attach callback from driving the registry through STARTED and RESUMED a
     * second time.
     */
    private var isAttached: Boolean = false
    private val root: View = binding.root
    /** The bound view. */
    val rootView: View get() = root

    init {
        // Makes this object the owner that LiveData expressions in the binding observe through, so
        // they follow the registry below.
        binding.setLifecycleOwner(this)
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (isAttached) return
                isAttached = true
                lifecycleRegistry.currentState = Lifecycle.State.STARTED
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            }

            // A detached view may be attached again (a spinner takes its selected view out and back
            // in on every layout): it stops here and starts again on its next attach.
            override fun onViewDetachedFromWindow(v: View) {
                lifecycleRegistry.currentState = Lifecycle.State.STARTED
                lifecycleRegistry.currentState = Lifecycle.State.CREATED
                isAttached = false
            }
        })
    }
}
