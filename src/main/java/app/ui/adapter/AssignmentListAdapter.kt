package app.ui.adapter

/** The assignment-list adapter base, under the package the calendar month adapter imports. */
typealias AssignmentListAdapter<T, VH> = app.adapters.AssignmentListAdapter<T, VH>
