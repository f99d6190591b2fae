/*
 * Opens the e-signature disclosure agreement from the form details screen, passing the form plus
 * the event's question id and position as strings.
 */
package app.forms.details

import androidx.navigation.fragment.findNavController
import com.branelor.media.sytalix.details.FormV2DetailsFragment

fun FormV2DetailsFragment.sendQuestionEvent(event: QuestionEvent) = findNavController().navigate(
    ActionToESignatureDisclosureAgreement(
        navArgs.form,
        event.questionId.toString(),
        event.questionPosition.toString()
    )
)
