/*
 * Gives each holder of a ListAdapter its own lifecycle, as the paged adapter does, but routes
 * attach and detach through the open attachHolder and detachHolder so subclasses can change them.
 * Creation sets CREATED and keeps the holder in items, and this class only ever adds to that list.
 */
package app.ui.adapter

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class LifecycleAwareAdapter<T : Any, VH : LifecycleViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) : ListAdapter<T, VH>(diffCallback) {


    val items = ArrayList<LifecycleViewHolder>()

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VH {
        val holder = createHolder(parent as RecyclerView, viewType)
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        items.add(holder)
        return holder
    }

    abstract fun createHolder(parent: RecyclerView, viewType: Int): VH

    override fun onViewAttachedToWindow(holder: VH) {
        attachHolder(holder)
    }


    override fun onViewDetachedFromWindow(holder: VH) {
        detachHolder(holder)
    }


    open fun attachHolder(holder: VH) {
        holder.updateLifecycleState()
    }

    open fun detachHolder(holder: VH) {
        // Marks the holder as having been detached, so updateLifecycleState resumes it on the next
        // attach.
        holder.attached = true
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
}
