/*
 * Navigation action to the form details screen, carrying the form and a sourceNewForm flag that
 * FormV2DetailsFragmentArgs.fromBundle reads back under the same keys. Each read of arguments
 * builds a new Bundle, and equality covers both properties.
 */
package app.forms.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.sytalix.provider.domain.models.FormV2
import com.branelor.palmsc.R
import java.io.Serializable

class NavigateToFormV2DetailsFragment(
    val form: FormV2,
    val sourceNewForm: Boolean = false,
) : NavDirections {
    override val actionId = R.id.navigateToFormV2DetailsFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable wins when the form class implements both interfaces; a class implementing
            // neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(FormV2::class.java)) {
                putParcelable("form", form as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
                putSerializable("form", form as Serializable)
            } else {
                throw UnsupportedOperationException(FormV2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The flag is always written, even when false, so fromBundle never needs its default
            // for Bundles built here.
            putBoolean("sourceNewForm", sourceNewForm)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToFormV2DetailsFragment) return false
        if (form != other.form) return false
        return sourceNewForm == other.sourceNewForm
    }

    override fun hashCode(): Int {
        var result = form.hashCode()
        result = 31 * result + if (sourceNewForm) 1 else 0
        return result
    }

    override fun toString(): String {
        return "NavigateToFormV2DetailsFragment(form=$form, sourceNewForm=$sourceNewForm)"
    }
}
