package app.forms.details

import app.model.FieldItem as QuestionUI

/**
 * Pairs a question with its index in the form.
 */
data class RequiredQuestion(val questionUI: QuestionUI, val index: Int)
