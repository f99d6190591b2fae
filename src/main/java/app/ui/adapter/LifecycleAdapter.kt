package app.ui.adapter

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import kj.o_2
import q1.x4_2

/**
 * Adapter whose holders get CREATED on creation, STARTED or RESUMED on attach, and back to CREATED
 * on detach.
 */
abstract class LifecycleAdapter<T : Any>(diffCallback: o_2<T>) : x4_2<T, RecyclerView.ViewHolder>(diffCallback, 0) {

    val items = ArrayList<LifecycleViewHolder>()

    final override fun j(
        parent: RecyclerView,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val holder = createHolder(parent, viewType)
        holder.lifecycleRegistry.g(Lifecycle.State.CREATED)
        items.add(holder)
        return holder
    }

    abstract fun createHolder(parent: RecyclerView, viewType: Int): LifecycleViewHolder

    /**
     * Final, so subclasses cannot skip the lifecycle step on attach.
     */
    final override fun m(holder: RecyclerView.ViewHolder) {
        (holder as LifecycleViewHolder).updateLifecycleState()
    }


    final override fun n(holder: RecyclerView.ViewHolder) {
        with(holder as LifecycleViewHolder) {
            // Flag tells the next attach to resume rather than only start.
            attached = true
            lifecycleRegistry.g(Lifecycle.State.CREATED)
        }
    }
}
