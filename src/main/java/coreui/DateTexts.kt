package coreui

import app.assessment.AssessmentBindingAdapter
import app.core.common.formatDateTime

/** The day of a server timestamp as the app writes dates; [utc] reads the timestamp as UTC. */
fun formatDate(date: String, utc: Boolean): String = date.formatDateTime(false, utc)

/** The time of day of a server timestamp as the app writes times. */
fun formatTime(date: String): String = AssessmentBindingAdapter.formatTime(date)
