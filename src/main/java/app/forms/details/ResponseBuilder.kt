/*
 * Appends answers to a multipart body as repeated element_id and element_choice_id field pairs.
 * The caller must assign responses before calling addAnswer, since it is lateinit.
 */
package app.forms.details

import app.model.AnswerOption
import okhttp3.MultipartBody

class ResponseDataBuilder() {

    lateinit var responses: MultipartBody.Builder

    // For a single selection [answer] is the choice id, otherwise a list of selected options.
    fun addAnswer(
        itemId: Int,
        answer: Any?,
        isSingleSelection: Boolean
    ) {
        if (isSingleSelection) {
            responses.addFormDataPart("data[attributes][answers][][element_id]", itemId.toString())
            responses.addFormDataPart("data[attributes][answers][][element_choice_id]", answer as String)
        } else {
            (answer as List<AnswerOption>).forEach {
                // Each selected option repeats the element id, so three options give three pairs,
                // and an empty list adds nothing for that item.
                responses.addFormDataPart("data[attributes][answers][][element_id]", itemId.toString())
                responses.addFormDataPart("data[attributes][answers][][element_choice_id]", it.id.toString())
            }
        }

    }

}
