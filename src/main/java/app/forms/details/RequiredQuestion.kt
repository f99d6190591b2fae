package app.forms.details

import app.model.FieldItem as QuestionUI

/**
 * Pairs a question with its index in the form.
 */
data class RequiredQuestion(val questionUI: QuestionUI, val index: Int) {
    /** The question under the name the radio rows compare by. */
    val question: QuestionUI get() = questionUI
}
