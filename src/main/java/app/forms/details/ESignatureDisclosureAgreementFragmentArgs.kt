/*
 * Reads three required navigation arguments from a Bundle into an immutable args object.
 * fromBundle checks questionId, then questionPosition, then form, and throws on the first one that
 * is missing or null, so a caller sees at most one error per call. form is accepted because FormV2
 * is Parcelable or Serializable, but the value itself is fetched with the untyped Bundle.get and
 * then cast.
 */
package app.forms.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.media.sytalix.provider.domain.models.FormV2
import java.io.Serializable

data class ESignatureDisclosureAgreementFragmentArgs(
  val questionId: String,
  val questionPosition: String,
  val form: FormV2
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ESignatureDisclosureAgreementFragmentArgs {
      // The class loader is set before any read so Parcelable values such as form can be
      // unmarshalled with this app's classes.
      bundle.setClassLoader(ESignatureDisclosureAgreementFragmentArgs::class.java.classLoader)
      val __questionId : String?
      if (bundle.containsKey("questionId")) {
        __questionId = bundle.getString("questionId")
        if (__questionId == null) {
          throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
      }
      val __questionPosition : String?
      if (bundle.containsKey("questionPosition")) {
        __questionPosition = bundle.getString("questionPosition")
        if (__questionPosition == null) {
          throw IllegalArgumentException("Argument \"questionPosition\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"questionPosition\" is missing and does not have an android:defaultValue")
      }
      val __form : FormV2?
      if (bundle.containsKey("form")) {
        // This test is on the class, not on the stored value, so it gives the same answer on every
        // call; a value of another type stored under "form" fails at the cast with a
        // ClassCastException instead.
        if (Parcelable::class.java.isAssignableFrom(FormV2::class.java) ||
            Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
          __form = bundle.get("form") as FormV2?
          if (__form == null) {
            throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(FormV2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue")
      }
      return ESignatureDisclosureAgreementFragmentArgs(__questionId, __questionPosition, __form)
    }
  }
}
