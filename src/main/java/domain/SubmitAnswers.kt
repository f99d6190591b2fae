package domain

/** The sent answers of an assessment, under the names the submit screen builds them. */
typealias SubmitQuestion = app.assessments.domain.SubmitQuestion
typealias SubmitAnswer = app.assessments.domain.SubmitAnswer
