package assignmentscreen

/** The view-assignment screen's actions (kind 1 gives its WorkManager) under the name it imports. */
typealias ViewAssignmentInitializer = app.submit.assignment.ViewAssignmentBackAction
