/*
 * Keeps a day item's data binding so the adapter can set its day.
 */
package app.calendar

import app.calendar.databinding.CalendarDayItemBinding
import app.ui.adapter.LifecycleViewHolder

class CalendarDayViewHolder(val binding: CalendarDayItemBinding) : LifecycleViewHolder(binding)
