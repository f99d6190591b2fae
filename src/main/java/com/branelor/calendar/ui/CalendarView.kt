/*
 * A calendar widget that hosts a month ViewPager2 and is its own LifecycleOwner, driving that
 * lifecycle from window attach and detach. setViewModel must run before anything else: it binds
 * the model, creates the month adapter, starts observing the months and selected-month LiveData,
 * and labels the weekday headers. Detaching drops the lifecycle to CREATED and removes those
 * observers. Reattaching raises it to RESUMED and observes again. showMonthTitle copies the title
 * of a listed month into the view model's monthTitle.
 */
package com.branelor.calendar.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.viewpager2.adapter.b_2
import app.calendar.CalendarMonthAdapter
import app.calendar.CalendarObserver
import app.calendar.CalendarViewModel
import com.branelor.palmsc.R
import config.calendarSettings
import app.calendar.databinding.CalendarViewBindingBase
import app.observer.ObserverAdapter

class CalendarView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet),
    LifecycleOwner {

    /**
     * Set on detach so the next attach knows to re-register the observers that detach removed;
     * cleared again on reattach.
     */
    private var wasDetached = false
    /**
     * Inflated and attached to this view during construction, before init runs, so init can
     * already reach the pager.
     */
    val binding: CalendarViewBindingBase =
        CalendarViewBindingBase.inflate(LayoutInflater.from(context), this, true)
    private lateinit var viewModel: CalendarViewModel
    private var calendarAdapter: CalendarMonthAdapter? = null

    /** The month strip's adapter, set by setViewModel; the months observer submits to it. */
    val adapter: CalendarMonthAdapter
        get() = calendarAdapter!!

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    init {
        // Data-binding expressions observe LiveData against this view's own lifecycle, so they
        // update only while it is at STARTED or above.
        binding.lifecycleOwner = this
        // Children may draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
        // Page change callback bound to this view
        binding.calendarViewPager.registerOnPageChangeCallback(b_2(2, this))

        // LiveData observers registered while the state is INITIALIZED stay inactive until
        // onAttachedToWindow raises it to STARTED.
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a reattach re-observes. On the first attach, the observers added by setViewModel
        // are still registered because nothing has removed them yet.
        if (wasDetached) {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            wasDetached = false
            // The view model may not be set yet. Removing before observing keeps a single observer
            // per LiveData.
            if (::viewModel.isInitialized) {
                viewModel.months.removeObservers(this)
                viewModel.selectedMonth.removeObservers(this)
                observeViewModel()
            }
        } else {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        wasDetached = true
        // Using CREATED rather than DESTROYED keeps the registry usable for a later attach, so the
        // observers are removed here by hand instead.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        if (::viewModel.isInitialized) {
            viewModel.months.removeObservers(this)
            viewModel.selectedMonth.removeObservers(this)
        }
    }

    private fun observeViewModel() {
        viewModel.months.observe(this, ObserverAdapter(14, CalendarObserver(this, 0)))
        viewModel.selectedMonth.observe(this, ObserverAdapter(14, CalendarObserver(this, 1)))
    }

    /** Shows the title of the month at [position] of the strip. */
    fun showMonthTitle(position: Int) {
        // Null if the adapter is unset or the position falls outside currentList, which clears the
        // title.
        viewModel.monthTitle.value = calendarAdapter?.currentList?.getOrNull(position)?.title
    }

    fun setViewModel(baseCalendarViewModel: CalendarViewModel) {
        viewModel = baseCalendarViewModel
        binding.setViewModel(viewModel)
        // A new adapter is built on each call and given to the pager before the observers begin
        // submitting months to it.
        calendarAdapter = CalendarMonthAdapter(viewModel)
        binding.calendarViewPager.setAdapter(calendarAdapter)

        observeViewModel()

        // Week-day headers start on the configured first day of the week
        when (calendarSettings().firstDayOfWeek()) {
            "sun" -> {
                binding.dayLabel1.text = binding.root.context.getString(R.string.sun)
                binding.dayLabel2.text = binding.root.context.getString(R.string.mon)
                binding.dayLabel3.text = binding.root.context.getString(R.string.tue)
                binding.dayLabel4.text = binding.root.context.getString(R.string.wed)
                binding.dayLabel5.text = binding.root.context.getString(R.string.thu)
                binding.dayLabel6.text = binding.root.context.getString(R.string.fri)
                binding.dayLabel7.text = binding.root.context.getString(R.string.sat)
            }
            "mon" -> {
                binding.dayLabel1.text = binding.root.context.getString(R.string.mon)
                binding.dayLabel2.text = binding.root.context.getString(R.string.tue)
                binding.dayLabel3.text = binding.root.context.getString(R.string.wed)
                binding.dayLabel4.text = binding.root.context.getString(R.string.thu)
                binding.dayLabel5.text = binding.root.context.getString(R.string.fri)
                binding.dayLabel6.text = binding.root.context.getString(R.string.sat)
                binding.dayLabel7.text = binding.root.context.getString(R.string.sun)
            }
            "sat" -> {
                binding.dayLabel1.text = binding.root.context.getString(R.string.sat)
                binding.dayLabel2.text = binding.root.context.getString(R.string.sun)
                binding.dayLabel3.text = binding.root.context.getString(R.string.mon)
                binding.dayLabel4.text = binding.root.context.getString(R.string.tue)
                binding.dayLabel5.text = binding.root.context.getString(R.string.wed)
                binding.dayLabel6.text = binding.root.context.getString(R.string.thu)
                binding.dayLabel7.text = binding.root.context.getString(R.string.fri)
            }
        }
    }
}
