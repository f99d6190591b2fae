package app.logging

/** The scrambled name the work-constraint files use for WorkManager's logger. */
typealias WorkLogger = androidx.work.Logger
