package app.calendar.databinding

/** The month page binding, under the names the month adapter and holder use. */
typealias CalendarMonthItemBinding = databinding.CalendarMonthItemBinding
typealias MonthBinding = databinding.CalendarMonthItemBinding

/** The day cell binding, under the name the day adapter and holder use. */
typealias CalendarDayItemBinding = DayCellBindingBase
