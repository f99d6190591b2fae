package overviewstatus

/** The behaviour load status, as the overview tab's renderer names it. */
typealias OverviewStatus = app.behavior.ui.ViewStatus
