package ui

/** The graded assessment screen's header state (the binding's [models.GradedAssessmentState]). */
typealias GradedAssessmentState = models.GradedAssessmentState
