/*
 * Navigation action from the form details screen to the e-signature email validation screen,
 * carrying only a form unique id under the "formUniqueId" key.
 */
package app.forms.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.palmsc.R

class ActionToESignatureEmailValidation(
    val formUniqueId: String,
) : NavDirections {
    override val actionId = R.id.action_formV2DetailsFragment_to_ESignatureEmailValidationFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("formUniqueId", formUniqueId)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToESignatureEmailValidation) return false
        if (formUniqueId != other.formUniqueId) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashing the single field directly stays consistent with equals, which compares only
        // formUniqueId.
        return formUniqueId.hashCode()
    }

    override fun toString(): String {
        return "ActionFormV2DetailsFragmentToESignatureEmailValidationFragment(formUniqueId=$formUniqueId)"
    }
}
