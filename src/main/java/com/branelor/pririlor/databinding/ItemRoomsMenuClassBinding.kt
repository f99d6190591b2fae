package com.branelor.pririlor.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of a rooms-menu class row (item_rooms_menu_class): the selected check, the class
 * name and the notifications badge.
 */
class ItemRoomsMenuClassBinding(
    val root: ConstraintLayout,
    val checkView: ImageView,
    val tvName: TextView,
    val tvBadge: View
)
