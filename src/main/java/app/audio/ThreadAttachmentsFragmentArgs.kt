/*
 * Builds the thread attachments screen's navigation arguments from a Bundle and requires a
 * non-null threadId string.
 */
package app.audio

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessagesThreadAttachmentsFragmentArgs(
    val threadId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadAttachmentsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = MessagesThreadAttachmentsFragmentArgs::class.java.classLoader
            val __threadId : String?
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getString("threadId")
                // A present key holding null and a missing key both end in
                // IllegalArgumentException.
                requireNotNull(__threadId) { "Argument \"threadId\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            return MessagesThreadAttachmentsFragmentArgs(__threadId)
        }
    }
}
