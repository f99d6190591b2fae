package app.core.common

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BindingLifecycleOwner(binding: ViewDataBinding) : LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    private var isAttached: Boolean = false
    private val root: View = binding.root

    init {
        binding.setLifecycleOwner(this)
        lifecycleRegistry.g(Lifecycle.State.INITIALIZED)
        lifecycleRegistry.g(Lifecycle.State.CREATED)
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (isAttached) return
                isAttached = true
                lifecycleRegistry.g(Lifecycle.State.STARTED)
                lifecycleRegistry.g(Lifecycle.State.RESUMED)
            }

            override fun onViewDetachedFromWindow(v: View) {
                lifecycleRegistry.g(Lifecycle.State.STARTED)
                lifecycleRegistry.g(Lifecycle.State.CREATED)
                lifecycleRegistry.g(Lifecycle.State.DESTROYED)
                v.removeOnAttachStateChangeListener(this)
            }
        })
    }
}
