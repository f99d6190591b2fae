package app.ui.adapter

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import kj.o_2
import q1.x4_2

/**
 * Same lifecycle handling as LifecycleAdapter, but attach and detach can be overridden through
 * attachHolder and detachHolder.
 */
abstract class LifecycleAwareAdapter<T : Any>(diffCallback: o_2<T>) : x4_2<T, RecyclerView.ViewHolder>(diffCallback, 1) {


    val items = ArrayList<LifecycleViewHolder>()

    final override fun j(
        parent: RecyclerView,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val holder = createHolder(parent, viewType)
        // Each new holder moves to CREATED and is kept in items; the list is never pruned, so it
        // grows with every holder created.
        holder.lifecycleRegistry.g(Lifecycle.State.CREATED)
        items.add(holder)
        return holder
    }

    abstract fun createHolder(parent: RecyclerView, viewType: Int): LifecycleViewHolder

    override fun m(holder: RecyclerView.ViewHolder) {
        attachHolder(holder as LifecycleViewHolder)
    }


    override fun n(holder: RecyclerView.ViewHolder) {
        detachHolder(holder as LifecycleViewHolder)
    }


    open fun attachHolder(holder: LifecycleViewHolder) {
        holder.updateLifecycleState()
    }

    open fun detachHolder(holder: LifecycleViewHolder) {
        // Marks the holder so its next attach resumes it, and drops it back to CREATED while off
        // screen.
        holder.attached = true
        holder.lifecycleRegistry.g(Lifecycle.State.CREATED)
    }
}
