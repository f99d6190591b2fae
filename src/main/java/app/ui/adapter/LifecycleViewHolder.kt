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
open abstract class LifecycleViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

    val lifecycleRegistry = LifecycleRegistry(this)

    var attached = false

    /** [attached] under the name the form question adapter sets it by. */
    var wasDetached: Boolean
        get() = attached
        set(value) {
            attached = value
        }


    init {

        binding.lifecycleOwner = this
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    // A holder coming back after a detach is resumed, a fresh one is only started
    fun updateLifecycleState() {
        if (attached) {
            attached = false
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        } else {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }
    }
}
