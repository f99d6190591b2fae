/*
 * Holds a CalendarApi instance and declares no other members.
 */
package calendar

import app.calendar.api.CalendarApi

class CalendarRepository(val calendarAPI: CalendarApi) {
}
