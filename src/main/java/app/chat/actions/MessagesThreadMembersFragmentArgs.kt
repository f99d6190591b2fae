/*
 * Reads the required thread id navigation argument from a Bundle and throws
 * IllegalArgumentException when it is absent or null.
 */
package app.chat.actions

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessagesThreadMembersFragmentArgs(
    val threadId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadMembersFragmentArgs {
            // Set before reading so the bundle's values resolve with this class's loader.
            bundle.classLoader = MessagesThreadMembersFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("threadId")) {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is reported separately from a missing key.
            val threadId = bundle.getString("threadId")
                ?: throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")
           return MessagesThreadMembersFragmentArgs(threadId)
        }
    }

    override fun toString() = "MessagesThreadMembersFragmentArgs(threadId=$threadId)"

}
