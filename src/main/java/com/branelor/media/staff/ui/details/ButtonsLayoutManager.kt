package com.branelor.media.staff.ui.details

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.staff2.ButtonSpanSizeLookup

/** Lays out a staff member's contact buttons in two columns (see [ButtonSpanSizeLookup]). */
class ButtonsLayoutManager(context: Context) : GridLayoutManager(context, 2) {
    init {
        spanSizeLookup = ButtonSpanSizeLookup(this)
    }
}
