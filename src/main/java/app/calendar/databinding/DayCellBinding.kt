/*
 * Binds one day cell's TextView to a CalendarDay, a CalendarViewModel and four drawable resource
 * ids through dirty-flag bits that setters and live-data notifications set under a lock. e() takes
 * and clears the bits and reads the model's current date, selected label and event days. From
 * these it picks the text, enabled state, bottom indicator and foreground drawable. Bits 1, 2 and
 * 4 mark changes in those three live data, and 0x200 is the full rebind set by n(). Clicks reach
 * onIndexChanged, which selects the cell's date.
 */
package app.calendar.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.calendar.CalendarDay
import app.calendar.CalendarViewModel
import app.listener.OnIndexChangedListener
import app.progress.BindingClickListener
import androidx.appcompat.content.res.AppCompatResources
import com.branelor.palmsc.R

class DayCellBinding(view: View) :
    DayCellBindingBase(null, view, ViewDataBinding.mapBindings(null, view, 1, null, null)[0] as TextView),
    OnIndexChangedListener {

    /**
     * Starts with every bit set, until n() in init narrows it to the rebind bit.
     */
    var mDirtyFlags: Long = -1L
    val clickListener: BindingClickListener

    init {
        dayText.tag = null
        view.setTag(R.id.dataBinding, this)
        clickListener = BindingClickListener(1, 3, this)
        // 512 is 0x200, which lies inside masks 0x3e4, 0x240 and 0x2db in e(), so the first pass
        // sets the text, indicator, foreground and click listener.
        n()
    }

    override fun setDay(day: CalendarDay?) {
        mDay = day
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        D()
    }

    override fun setViewModel(viewModel: CalendarViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        D()
    }

    /**
     * Each resource setter sets its own bit: 0x100 and 0x20 fall in the indicator mask 0x3e4,
     * while 0x10 and 8 fall in the foreground mask 0x2db.
     */
    override fun setEventIndicator(eventIndicator: Int?) {
        this.eventIndicator = eventIndicator
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        d(15)
        D()
    }

    override fun setNoEventIndicator(noEventIndicator: Int?) {
        this.noEventIndicator = noEventIndicator
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        d(24)
        D()
    }

    override fun setPrimaryForeground(primaryForeground: Int?) {
        this.primaryForeground = primaryForeground
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        d(32)
        D()
    }

    override fun setSecondaryForeground(secondaryForeground: Int?) {
        this.secondaryForeground = secondaryForeground
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        d(42)
        D()
    }

    fun onDaysChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    fun onSelectedLabelChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * The index is ignored; a click with both a model and a day stores that day's yearMonthDay as
     * the selected date, first in the live data, then through selectDate.
     */
    override fun onIndexChanged(index: Int) {
        val dayItem = day
        val calendarViewModel = viewModel
        if (calendarViewModel != null && dayItem != null) {
            val dayItemYearMonthDay = dayItem.yearMonthDay
            calendarViewModel.selectedDate.value = dayItemYearMonthDay
            calendarViewModel.selectDate(dayItemYearMonthDay)
        }
    }

    override fun e() {
        // Reading and clearing under one lock keeps bits set by a concurrent setter for the next
        // pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val secondary = secondaryForeground
        val primary = primaryForeground
        val noEvent = noEventIndicator
        val dayItem = day
        val calendarViewModel = viewModel
        val event = eventIndicator

        var dayItemYearMonthDay: String? = null
        var dayItemText: String? = null
        var isEnabled = false
        // 0x3e4 covers the days live data, day, model, both indicator ids and the rebind bit, all
        // of which feed the indicator.
        if (dirtyFlags and 0x3e4L != 0L) {
            dayItemYearMonthDay = dayItem?.yearMonthDay
            if (dirtyFlags and 0x240L != 0L) {
                // A null day counts as enabled; only a present but empty yearMonthDay disables the
                // cell.
                isEnabled = !(dayItemYearMonthDay?.isEmpty() ?: false)
                dayItemText = dayItem?.text
            }
        }

        var currentDate: String? = null
        var hasCurrentDate = false
        var hasEvent = false
        if (dirtyFlags and 0x3ffL != 0L) {
            // 0x2db covers the current date, selected label, day, model, both foreground ids and
            // the rebind bit.
            if (dirtyFlags and 0x2dbL != 0L) {
                val currentDateLiveData = calendarViewModel?.currentDate
                updateLiveDataRegistration(0, currentDateLiveData)
                currentDate = currentDateLiveData?.value as String?
                hasCurrentDate = !(currentDate?.isEmpty() ?: false)
                // Outcomes go into spare high bits (0x800 or 0x400 here, 0x2000 or 0x1000 for
                // events), so later steps test bits instead of recomputing.
                dirtyFlags = dirtyFlags or if (hasCurrentDate) 0x800L else 0x400L
            }
            if (dirtyFlags and 0x3e4L != 0L) {
                val daysLiveData = calendarViewModel?.days
                updateLiveDataRegistration(2, daysLiveData)
                val days = daysLiveData?.value as List<*>?
                hasEvent = days?.contains(dayItemYearMonthDay) ?: false
                dirtyFlags = dirtyFlags or if (hasEvent) 0x2000L else 0x1000L
            }
        }

        var isCurrentDay = false
        if (dirtyFlags and 0x800L != 0L) {
            if (dayItem != null) {
                // Re-read here because bit 1 alone skips the first block (1 and 0x3e4 is 0), which
                // would leave the date null.
                dayItemYearMonthDay = dayItem.yearMonthDay
            }
            isCurrentDay = currentDate?.equals(dayItemYearMonthDay) ?: false
        }
        val foregroundFlags = dirtyFlags and 0x2dbL
        if (foregroundFlags != 0L) {
            if (!hasCurrentDate) {
                isCurrentDay = false
            }
            dirtyFlags = dirtyFlags or if (isCurrentDay) 0x20000L else 0x10000L
        } else {
            isCurrentDay = false
        }

        // Example: with hasEvent true and eventIndicator null, safeUnbox yields 0 and no bottom
        // drawable is shown.
        val indicatorRes = if (dirtyFlags and 0x3e4L != 0L) ViewDataBinding.safeUnbox(if (hasEvent) event else noEvent) else 0

        // The selected label is only looked at when the day is not the current one
        var isSelectedDay = false
        if (dirtyFlags and 0x10000L != 0L) {
            val selectedLabelLiveData = calendarViewModel?.selectedLabel
            updateLiveDataRegistration(1, selectedLabelLiveData)
            val selectedLabel = selectedLabelLiveData?.value as String?
            if (dayItem != null) {
                dayItemYearMonthDay = dayItem.yearMonthDay
            }
            isSelectedDay = selectedLabel?.equals(dayItemYearMonthDay) ?: false
            dirtyFlags = dirtyFlags or if (isSelectedDay) 0x8000L else 0x4000L
        }
        val selectedForeground: Int? =
            if (dirtyFlags and 0x10000L != 0L) (if (isSelectedDay) secondary!! else 0) else null

        // The current day always uses primary; otherwise a selected day uses secondary and any
        // other day 0.
        val foregroundRes = if (foregroundFlags != 0L) ViewDataBinding.safeUnbox(if (!isCurrentDay) selectedForeground else primary) else 0

        if (dirtyFlags and 0x240L != 0L) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                dayText.contentDescription = dayItemYearMonthDay
            }
            dayText.isEnabled = isEnabled
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dayText, dayItemText)
        }
        if (dirtyFlags and 0x3e4L != 0L) {
            dayText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, indicatorRes)
        }
        if (foregroundFlags != 0L) {
            val view: View = dayText
            // An id of 0 or below gives a null drawable, which removes any foreground set before.
            val drawable: Drawable? = if (foregroundRes <= 0) {
                null
            } else {
                AppCompatResources.getDrawable(view.context, foregroundRes)
            }
            view.foreground = drawable
        }
        // Only n() sets 0x200, so the listener is attached only on a full rebind.
        if (dirtyFlags and 0x200L != 0L) {
            dayText.setOnClickListener(clickListener)
        }
    }

    override fun l(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun n() {
        synchronized(this) {
            mDirtyFlags = 512L
        }
        D()
    }

    /**
     * Slots match the registrations in e(): 0 is the current date, 1 the selected label and 2 the
     * days; only fieldId 0 marks a bit.
     */
    override fun y(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> return onSelectedLabelChanged(fieldId)
            2 -> return onDaysChanged(fieldId)
            else -> return false
        }
    }
}
