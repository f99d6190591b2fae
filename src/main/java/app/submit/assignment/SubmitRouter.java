package app.submit.assignment;

/**
 * Injector of ViewAssignmentFragment; the fragment component implements it.
 */
public interface SubmitRouter {
}
