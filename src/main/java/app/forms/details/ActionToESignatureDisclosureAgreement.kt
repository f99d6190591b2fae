/*
 * Carries a form plus a question's id and position as a navigation action from the form details
 * screen to the e-signature disclosure agreement screen. Each read of arguments builds a fresh
 * Bundle, and equals and hashCode use all three properties, so two instances with equal values
 * count as the same direction.
 */
package app.forms.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.sytalix.provider.domain.models.FormV2
import com.branelor.palmsc.R
import java.io.Serializable

class ActionToESignatureDisclosureAgreement(
    val form: FormV2,
    val questionId: String,
    val questionPosition: String,
) : NavDirections {
    override val actionId = R.id.action_formV2DetailsFragment_to_ESignatureDisclosureAgreementFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("questionId", questionId)
            putString("questionPosition", questionPosition)
            // Parcelable is checked first, so a form class implementing both interfaces is stored
            // as Parcelable. A class implementing neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(FormV2::class.java)) {
                putParcelable("form", form as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
                putSerializable("form", form as Serializable)
            } else {
                throw UnsupportedOperationException(FormV2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToESignatureDisclosureAgreement) return false
        if (form != other.form) return false
        if (questionId != other.questionId) return false
        if (questionPosition != other.questionPosition) return false
        return true
    }

    override fun hashCode(): Int {
        // The 31-multiplier hash covers the same three fields that equals compares, so equal
        // instances always hash alike.
        var result = form.hashCode()
        result = 31 * result + questionId.hashCode()
        result = 31 * result + questionPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionFormV2DetailsFragmentToESignatureDisclosureAgreementFragment(form=$form, questionId=$questionId, questionPosition=$questionPosition)"
    }
}
