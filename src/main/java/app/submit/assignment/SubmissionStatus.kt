package app.submit.assignment

/** Where a submission stands, as the submit screen shows it (its chip and the grade row). */
enum class SubmissionStatus {
    TurnIn, Overdue, Reviewed, Graded
}
