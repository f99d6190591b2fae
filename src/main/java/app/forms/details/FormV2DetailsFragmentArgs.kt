/*
 * Navigation arguments of the form details screen: a required form and a sourceNewForm flag
 * defaulting to false. fromBundle reads them back under the keys NavigateToFormV2DetailsFragment
 * writes and fails fast on a missing or null form.
 */
package app.forms.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.media.sytalix.provider.domain.models.FormV2
import java.io.Serializable

class FormV2DetailsFragmentArgs(
    val form: FormV2,
    val sourceNewForm: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormV2DetailsFragmentArgs {
            // This class's class loader is set before any read so the Bundle can resolve the
            // form's class when unpacking it.
            bundle.classLoader = FormV2DetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("form")) {
                throw IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(FormV2::class.java) && !Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
                throw UnsupportedOperationException(FormV2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get returns the form however it was stored; a key that is present but holds
            // null throws instead of yielding a null form.
            @Suppress("UNCHECKED_CAST") val form = bundle.get("form") as FormV2?
                ?: throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
            // A missing flag falls back to false, the same default the constructor uses; a present
            // key is read as a boolean.
            val sourceNewForm = if (bundle.containsKey("sourceNewForm")) {
                bundle.getBoolean("sourceNewForm")
            } else false

            return FormV2DetailsFragmentArgs(form, sourceNewForm)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormV2DetailsFragmentArgs) return false
        if (form != other.form) return false
        if (sourceNewForm != other.sourceNewForm) return false
        return true
    }

    override fun hashCode(): Int {
        var result = form.hashCode()
        result = 31 * result + if (sourceNewForm) 1 else 0
        return result
    }

    override fun toString(): String {
        return "FormV2DetailsFragmentArgs(form=$form, sourceNewForm=$sourceNewForm)"
    }

}
