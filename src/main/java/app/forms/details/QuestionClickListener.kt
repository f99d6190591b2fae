/*
 * Click listener that toggles the required state of one option question on its holder; both action
 * branches make the same call.
 */
package app.forms.details

import android.view.View
import app.model.OptionQuestion

internal class QuestionClickListener(
  private val host: ChoiceQuestionViewHolder,
  private val question: OptionQuestion,
  private val action: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> host.toggleRequired(question)
      else -> host.toggleRequired(question)
    }
  }
}
