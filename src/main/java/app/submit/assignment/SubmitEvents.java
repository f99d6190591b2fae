package app.submit.assignment;

/**
 * Injector of SubmissionHistoryFragment and PreviewGoogleClassroomFragment; the fragment component implements it.
 */
public interface SubmitEvents {
}
