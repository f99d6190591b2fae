package assignmentbinding

/** The view-assignment screen's binding (view_assignment_fragment) under the name the screen casts to. */
typealias ViewAssignmentFragmentBindingImpl = app.attachments.history.SubmitAssignmentFragmentBindingImpl
