package app.submit.assignment;

/**
 * Injector of SubmitAssignmentFragment; the fragment component implements it.
 */
public interface SubmitInjector {
}
