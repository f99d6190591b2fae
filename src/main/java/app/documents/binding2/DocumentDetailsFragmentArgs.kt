/*
 * Rebuilds the details screen's arguments from a Bundle, rejecting a missing or null documentId
 * with IllegalArgumentException.
 */
package app.documents.binding2

import android.os.Bundle
import androidx.navigation.NavArgs

data class DocumentDetailsFragmentArgs(val documentId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentDetailsFragmentArgs {
            // Set before any read so values are unparcelled with this class's loader.
            bundle.classLoader = DocumentDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("documentId")) {
                throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
            }
            // containsKey alone accepts a key stored with a null value; this check catches that
            // case.
            val documentId = bundle.getString("documentId")
                ?: throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
            return DocumentDetailsFragmentArgs(documentId)
        }
    }
}
