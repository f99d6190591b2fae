/*
 * Holds the chosen options of a selection question as one value.
 */
package app.model

data class SelectedAnswers(val selected: List<AnswerOption>)
