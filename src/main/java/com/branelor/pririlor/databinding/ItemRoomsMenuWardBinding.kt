package com.branelor.pririlor.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.branelor.palmsc.R

/**
 * The views of a rooms-menu ward row (item_rooms_menu_ward): the ward's picture and first name.
 */
class ItemRoomsMenuWardBinding(
    private val rootView: ConstraintLayout,
    val ivRoomsMenuWardProfilePic: ImageView,
    val tvRoomsMenuWardNameItem: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemRoomsMenuWardBinding {
            val view = inflater.inflate(R.layout.item_rooms_menu_ward, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ItemRoomsMenuWardBinding {
            val picture = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_rooms_menu_ward_profile_pic)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_rooms_menu_ward_profile_pic))
            val name = ViewBindings.findChildViewById<TextView>(view, R.id.tv_rooms_menu_ward_name_item)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_rooms_menu_ward_name_item))
            return ItemRoomsMenuWardBinding(view as ConstraintLayout, picture, name)
        }
    }
}
