package app.submit.assignment

/**
 * How the submission came back from the teacher; the submit screen's button reads submit,
 * resubmit or mark as done from it.
 */
enum class FetchAssessmentQuestions {
    SUCCESSFUL,
    SUCCESS_AND_REMARKED,
    SUCCESS_AND_REMARKED_ACCEPTABLE
}
