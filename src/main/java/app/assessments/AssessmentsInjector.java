package app.assessments;

/**
 * Injector of SubmitAssessmentFragment; the fragment component implements it.
 */
public interface AssessmentsInjector {
}
