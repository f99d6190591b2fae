/*
 * Holds a notification row's expandable-item binding, whose root is the item view.
 */
package app.databinding.layouts2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ExpandableItemBindingBase

class NotificationViewHolder(val binding: ExpandableItemBindingBase) :
    RecyclerView.ViewHolder(binding.root)
