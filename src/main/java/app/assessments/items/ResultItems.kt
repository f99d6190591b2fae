package app.assessments.items

/** The result rows under the names the results list uses (the row bindings' states). */
typealias AssignmentItemState = models.AssignmentItemState
typealias ChoiceItem = models.AssessmentItemState
typealias ChoiceOptionItem = models.ChoiceOptionItem
typealias ItemDueDetails = models.ItemDueDetails
