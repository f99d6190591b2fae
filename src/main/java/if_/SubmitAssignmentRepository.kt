package if_

/** The submit-assignment repository under the name the submission-history view model imports. */
typealias SubmitAssignmentRepository = submitassignment.SubmitAssignmentRepository
