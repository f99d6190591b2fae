package bindings

import android.content.Context
import android.text.Editable
import android.widget.Toast
import com.branelor.palmsc.R
import ui.questions.QuestionTextUI

/** After an edit of a text answer: tells the student when the question's character limit is reached. */
fun Context.onAnswerTextChanged(text: Editable?, question: QuestionTextUI) {
    val limit = question.charLimit.toIntOrNull() ?: return
    if ((text?.length ?: 0) >= limit) {
        Toast.makeText(this, R.string.char_limit_reached, Toast.LENGTH_SHORT).show()
    }
}
