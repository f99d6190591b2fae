/*
 * Builds the navigation action from the forms list to a form's details screen. It packs the form
 * and the sourceNewForm flag into the argument bundle, which is rebuilt on each read of arguments.
 */
package app.sytalix.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.sytalix.provider.domain.models.FormV2
import com.branelor.palmsc.R
import java.io.Serializable

data class ActionFormsV2ListToFormV2DetailsFragment(val form: FormV2, val sourceNewForm: Boolean) :
    NavDirections {
    override val actionId = R.id.action_formsV2List_to_formV2DetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a form type implementing both interfaces is stored as
            // Parcelable; the test is on the class, not on this instance.
            if (Parcelable::class.java.isAssignableFrom(FormV2::class.java)) {
                result.putParcelable("form", this.form as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
                result.putSerializable("form", this.form as Serializable)
            } else {
                throw UnsupportedOperationException(FormV2::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("sourceNewForm", this.sourceNewForm)
            return result
        }
}
