/*
 * A RecyclerView holder for a month view, rooted at its binding's root view.
 */
package app.calendar

import androidx.recyclerview.widget.RecyclerView
import app.calendar.databinding.MonthBinding

class CalendarMonthViewHolder(val binding: MonthBinding) : RecyclerView.ViewHolder(binding.root)
