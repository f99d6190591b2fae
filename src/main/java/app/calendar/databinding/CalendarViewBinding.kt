/*
 * Binds the calendar screen's views to a CalendarViewModel through dirty-flag bits. Setters and
 * live-data notifications set the bits under a lock, and e() takes and clears them, then updates
 * only the affected views. Bit 1 marks a monthTitle change, bit 2 a new view model, and bit 4 a
 * full rebind that also installs click listeners. The button and fab listeners are built with 1
 * and 2 as their first argument, and onIndexChanged handles index 1 by clearing the selection and
 * index 2 by reloading.
 */
package app.calendar.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.calendar.CalendarViewModel
import app.listener.OnIndexChangedListener
import app.progress.BindingClickListener
import com.branelor.palmsc.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The bound array follows mapBindings order: 4 to 11 come from viewIndexMap, and 0 to 3 are the
 * views whose tags init clears.
 */
class CalendarViewBinding private constructor(views: Array<View>, bound: Array<Any?>) :
    CalendarViewBindingBase(
        null,
        views[0],
        bound[2] as MaterialButton,
        bound[0] as ConstraintLayout,
        bound[3] as FloatingActionButton,
        bound[8] as TextView,
        bound[4] as TextView,
        bound[7] as TextView,
        bound[5] as TextView,
        bound[10] as TextView,
        bound[9] as TextView,
        bound[6] as TextView,
        bound[1] as TextView,
        bound[11] as ViewPager2
    ),
    OnIndexChangedListener {

    constructor(views: Array<View>) : this(views, ViewDataBinding.mapBindings(null, views, 12, null, viewIndexMap))

    /**
     * Starts with every bit set, until n() in init narrows it.
     */
    var mDirtyFlags: Long = -1L
    val fabClickListener: BindingClickListener
    val buttonClickListener: BindingClickListener

    init {
        calendarButton.tag = null
        calendarLayout.tag = null
        calendarFab.tag = null
        monthLabel.tag = null
        for (view in views) {
            view.setTag(R.id.dataBinding, this)
        }
        fabClickListener = BindingClickListener(2, 3, this)
        buttonClickListener = BindingClickListener(1, 3, this)
        // n() leaves only bit 4, and 4 and 7 is 4, so the first e() both installs the listeners
        // and sets the month label.
        n()
    }

    override fun onIndexChanged(index: Int) {
        if (index != 1) {
            if (index == 2) {
                val calendarViewModel = viewModel
                if (calendarViewModel != null) {
                    calendarViewModel.reload()
                }
            }
        } else {
            val calendarViewModel = viewModel
            if (calendarViewModel != null) {
                // The selection is cleared in the live data and through selectDate, then the
                // stored position is re-posted; a null position posts nothing.
                calendarViewModel.selectedDate.value = ""
                calendarViewModel.selectDate("")
                val position = calendarViewModel.currentPosition.value as Int?
                if (position != null) {
                    calendarViewModel.scrollToPosition.postValue(position)
                }
            }
        }
    }

    override fun setViewModel(viewModel: CalendarViewModel?) {
        mViewModel = viewModel
        // Bit 2 falls inside mask 7 in e(), so a new model re-reads monthTitle and re-registers it
        // in slot 0.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        D()
    }

    override fun e() {
        // Reading and clearing happen under one lock, so bits set by another thread after this
        // point are kept for the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val calendarViewModel = viewModel
        val labelFlags = 7L and dirtyFlags
        var monthText: String? = null
        if (labelFlags != 0L) {
            val monthTitle = calendarViewModel?.monthTitle
            // Slot 0 is the one y() reacts to; with a null model, null is registered and the label
            // gets null text.
            updateLiveDataRegistration(0, monthTitle)
            if (monthTitle != null) {
                monthText = monthTitle.value as String?
            }
        }
        if (dirtyFlags and 4L != 0L) {
            calendarButton.setOnClickListener(buttonClickListener)
            calendarFab.setOnClickListener(fabClickListener)
        }
        if (labelFlags != 0L) {
            // contentDescription is set only when ViewDataBinding.Q is at least 4.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                monthLabel.contentDescription = monthText
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(monthLabel, monthText)
        }
    }

    override fun l(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun n() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        D()
    }

    /**
     * Only slot 0 with fieldId 0 marks bit 1; every other case returns false and leaves the flags
     * alone.
     */
    override fun y(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    companion object {

        /**
         * Maps layout ids to bound-array positions; the 12 passed to mapBindings covers positions
         * 0 to 11.
         */
        @JvmField
        val viewIndexMap = SparseIntArray()

        init {
            viewIndexMap.put(R.id.tv_calendar_view_label_first_day, 4)
            viewIndexMap.put(R.id.tv_calendar_view_label_second_day, 5)
            viewIndexMap.put(R.id.tv_calendar_view_label_third_day, 6)
            viewIndexMap.put(R.id.tv_calendar_view_label_fourth_day, 7)
            viewIndexMap.put(R.id.tv_calendar_view_label_fifth_day, 8)
            viewIndexMap.put(R.id.tv_calendar_view_label_sixth_day, 9)
            viewIndexMap.put(R.id.tv_calendar_view_label_seventh_day, 10)
            viewIndexMap.put(R.id.vp_calendar_view, 11)
        }
    }
}
