/*
 * Keeps a form row's data binding so the adapter can set a new item on each bind.
 */
package app.sytalix.list

import androidx.recyclerview.widget.RecyclerView
import binding.FormsV2ItemBindingBase

class FormV2ViewHolder(val binding: FormsV2ItemBindingBase) :
    RecyclerView.ViewHolder(binding.root)
