package com.branelor.core.ui.customviews.breadcrumb

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import crumbs.BreadCrumbItem
import x7.Listener

/**
 * A horizontal trail of crumbs (the folders above the one shown); after each change it scrolls to
 * the last crumb.
 */
class BreadCrumbView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var recyclerView: RecyclerView? = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /** Who is told about crumb clicks. */
    var onCrumbClickListener: Listener? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recyclerView?.adapter = BreadCrumbAdapter(this)
    }

    fun setBreadCrumbList(list: MutableList<BreadCrumbItem>) {
        val view = recyclerView ?: return
        (view.adapter as BreadCrumbAdapter).updateCrumbs(list)
        view.post { scrollToLast(view) }
    }

    companion object {
        @JvmStatic
        fun scrollToLast(recyclerView: RecyclerView) {
            val count = recyclerView.adapter?.itemCount ?: 0
            if (count > 0) recyclerView.scrollToPosition(count - 1)
        }
    }
}
