/*
 * Gives each holder of a paged list adapter its own lifecycle. Creation sets CREATED and keeps the
 * holder in items, attaching lets the holder move itself to STARTED or RESUMED, and detaching
 * drops it back to CREATED.
 */
package app.ui.adapter

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.paging.PagedListAdapter

abstract class LifecycleAdapter<T : Any, VH : LifecycleViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) : PagedListAdapter<T, VH>(diffCallback) {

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

    final override fun onViewAttachedToWindow(holder: VH) {
        holder.updateLifecycleState()
    }


    final override fun onViewDetachedFromWindow(holder: VH) {
        with(holder) {
            // Setting attached here marks the holder as detached, so its next attach resumes it
            // instead of only starting it.
            attached = true
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }
}
