package app.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder that acts as its own lifecycle owner, so LiveData bound in the row follows attach and
 * detach rather than the screen.
 */
open abstract class LifecycleViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.G), LifecycleOwner {

    val lifecycleRegistry = LifecycleRegistry(this)

    var attached = false


    init {

        binding.lifecycleOwner = this
        lifecycleRegistry.g(Lifecycle.State.INITIALIZED)
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    // A holder coming back after a detach is resumed, a fresh one is only started
    fun updateLifecycleState() {
        if (attached) {
            attached = false
            lifecycleRegistry.g(Lifecycle.State.RESUMED)
        } else {
            lifecycleRegistry.g(Lifecycle.State.STARTED)
        }
    }
}
