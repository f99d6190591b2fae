/*
 * Reads a navigation argument bundle into an args object that holds one required, non-null string,
 * formUniqueId.
 */
package app.forms.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ESignatureEmailValidationFragmentArgs(
    val formUniqueId: String

) : NavArgs {

    companion object {
        @JvmStatic
        fun  fromBundle(bundle: Bundle): ESignatureEmailValidationFragmentArgs {
            // The class loader is set on the bundle before it is read.
            bundle.setClassLoader(ESignatureEmailValidationFragmentArgs::class.java.classLoader)
            val __formUniqueId : String?
            if (bundle.containsKey("formUniqueId")) {
                __formUniqueId = bundle.getString("formUniqueId")
                if (__formUniqueId == null) {
                    throw IllegalArgumentException("Argument \"formUniqueId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"formUniqueId\" is missing and does not have an android:defaultValue")
            }

            return ESignatureEmailValidationFragmentArgs(__formUniqueId)
        }
    }
}
