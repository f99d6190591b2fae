package com.branelor.core.ui.customviews.breadcrumb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.feed.ClickHandler
import com.branelor.palmsc.R

/**
 * The crumbs of [breadCrumbView], each after an arrow but the first; a click on a crumb goes to
 * the crumb click handler.
 */
class BreadCrumbAdapter(val breadCrumbView: BreadCrumbView) : RecyclerView.Adapter<BreadCrumbFragment>() {

    var crumbs: List<Crumb>? = null
        private set

    fun updateCrumbs(list: List<Crumb>) {
        crumbs = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = crumbs?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreadCrumbFragment {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bread_crumb, parent, false)
        val holder = BreadCrumbFragment(view, this)
        view.setOnClickListener(ClickHandler(18, holder))
        return holder
    }

    override fun onBindViewHolder(holder: BreadCrumbFragment, position: Int) {
        holder.name.text = crumbs?.getOrNull(position)?.name
        holder.arrow.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.arrow.setImageResource(R.drawable.ic_slider_arrow)
    }
}
