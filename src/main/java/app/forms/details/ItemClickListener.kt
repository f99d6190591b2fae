package app.forms.details

import android.view.View
import app.model.AnswerOption

class ItemClickListener(
    val host: FormQuestionAdapter,
    val item: AnswerOption,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // every kind forwards the item to the host's click callback
        when (kind) {
            // Both branches make the same call, so kind does not change the outcome.
            0 -> host.itemClick(item)
            else -> host.itemClick(item)
        }
    }
}
