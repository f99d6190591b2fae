package app.assessments.results;

/**
 * Injector of GradedAssessmentFragment; the fragment component implements it.
 */
public interface ResultsInjector {
}
