package com.branelor.core.ui.customviews.breadcrumb

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.palmsc.R

/**
 * Holder of one crumb; [host] is the adapter of the breadcrumb view it belongs to.
 */
class BreadCrumbFragment(view: View, val host: BreadCrumbAdapter) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.tv_crumb)
    val arrow: ImageView = view.findViewById(R.id.iv_crumb_arrow)
}
