/*
 * Turns a loaded Resource of graded results into the row states the view model exposes, or into
 * its error and empty flags. On success the items are sorted, numbered in that sorted order,
 * scored and mapped by question type to a text row or a choice row, then stored in model.items. An
 * ErrorState sets a localized error message and showEmpty. Any other state sets uiState to a new
 * value and clears showEmpty. load returns nothing; all output goes through the view model's
 * fields.
 */
package app.assessments.results

import app.assessments.domain.ResultsDomain
import app.assessments.items.AssignmentItemState
import app.assessments.items.ChoiceItem
import app.assessments.items.ChoiceOptionItem
import app.assessments.items.ItemDueDetails
import app.prefs.ErrorState
import app.prefs.Resource
import app.prefs.SuccessState
import app.prefs.UiState
import app.prefs.orZero
import app.ui.sort.SortComparator
import com.branelor.palmsc.R
import com.branelor.rooms.assessments.gradedview.GradedAssessmentViewModel

class ResultsLoader(
    private val model: GradedAssessmentViewModel,
) {

    fun load(result: Resource<ResultsDomain>) {
        when {
            result is SuccessState -> {
                val resultsDomain = result.data
                val mapped = resultsDomain.items
                    .sortedWith(SortComparator(17))
                    .mapIndexed { index, item ->
                        val givenPoints = item.givenPoints.orZero().toInt()
                        val maximumPoints = item.submission.maxPoints.orZero().toInt()
                        // Zero points always counts as INCORRECT, even when the maximum is also
                        // zero. Below the maximum is PARTIAL_CREDIT, and the maximum or more is
                        // CORRECT: 3 of 5 is PARTIAL_CREDIT, while 5 of 5 and 6 of 5 are CORRECT.
                        val dueDetails = when {
                            givenPoints == 0 -> ItemDueDetails.INCORRECT
                            givenPoints < maximumPoints -> ItemDueDetails.PARTIAL_CREDIT
                            else -> ItemDueDetails.CORRECT
                        }
                        // Numbers follow the sorted order, so the item at index 2 is shown as "3.
                        // " followed by its prompt.
                        val promptWithNumber = "${index + 1}. ${item.submission.prompt}"
                        val teacherAuthor = item.teacher
                        // The first two question types are text answers, the other two are choices.
                        when (item.submission.type.ordinal) {
                            0, 1 -> AssignmentItemState(
                                item.submission.id,
                                item.submission.type,
                                givenPoints,
                                maximumPoints,
                                promptWithNumber,
                                item.submission.answer,
                                ItemAuthorMapper.toItemAuthorInfo(teacherAuthor),
                                item.note,
                                item.flagged,
                                dueDetails,
                                item.key
                            )
                            // A choice row carries two lists, both as id and text: only the
                            // options marked isCorrect, and the item's selectedChoices.
                            2, 3 -> ChoiceItem(
                                item.submission.id,
                                item.submission.type,
                                givenPoints,
                                maximumPoints,
                                promptWithNumber,
                                item.submission.answer,
                                ItemAuthorMapper.toItemAuthorInfo(teacherAuthor),
                                item.note,
                                item.flagged,
                                dueDetails,
                                item.submission.choices
                                    .filter { it.isCorrect }
                                    .map { ChoiceOptionItem(it.id, it.text) },
                                item.selectedChoices.map { ChoiceOptionItem(it.id, it.text) }
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                model.items.value = mapped
                // An empty list sets showEmpty to true, but a non-empty one does not set it back
                // to false here.
                if (model.items.value.isEmpty()) {
                    model.showEmpty.value = true
                }
            }
            result is ErrorState -> {
                val resultsDomain = result.data
                model.errorMessage.value = UiState(model.resources.getString(R.string.unable_to_load_content))
                model.showEmpty.value = true
            }
            else -> {
                val resultsDomain = result.data
                // A state that is neither success nor error sets uiState to a new UiState around a
                // bare object and hides the empty view.
                model.uiState.value = UiState(Any())
                model.showEmpty.value = false
            }
        }
    }
}
