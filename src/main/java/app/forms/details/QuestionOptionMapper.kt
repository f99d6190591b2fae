/*
 * Converts element choices into AnswerOption entries, keeping input order, each with the choice's
 * id, its order converted to Int, and its label.
 */
package app.forms.details

import app.provider.ElementChoice
import app.model.AnswerOption

object QuestionOptionMapper {
    @JvmStatic
    fun toQuestionOptions(elementChoices: List<ElementChoice>): ArrayList<AnswerOption> {
        val options = ArrayList<AnswerOption>()
        elementChoices.map {
            options.add(AnswerOption(it.id, it.order.toInt(), it.label))
        }
        return options
    }
}
