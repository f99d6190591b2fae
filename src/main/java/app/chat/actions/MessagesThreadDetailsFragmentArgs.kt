/*
 * Builds the details screen arguments from a Bundle. Item must be present and non-null, while
 * thread is optional. Each type is checked against Parcelable or Serializable before its value is
 * read, and any broken rule throws instead of returning a partial object.
 */
package app.chat.actions

import android.os.Bundle
import android.os.Parcelable
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import java.io.Serializable
import androidx.navigation.NavArgs
import utils.HashUtils

/**
 * Navigation arguments of the messages thread details screen, read from the arguments bundle.
 */
data class MessagesThreadDetailsFragmentArgs(
val item:  MessageUI,
val thread:  ThreadUI?
) : NavArgs {

    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadDetailsFragmentArgs {

            // HashUtils.hasArgument decides whether item counts as present; when it returns false,
            // the call fails here.
            if (!HashUtils.hasArgument(bundle, "bundle", MessagesThreadDetailsFragmentArgs::class.java, "item")) {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(MessageUI::class.java) && !Serializable::class.java.isAssignableFrom(MessageUI::class.java)) {
                throw UnsupportedOperationException(
                    "${MessageUI::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null passes the cast as null and is then rejected by the elvis; a value of
            // another type fails the cast with a ClassCastException.
            val item = bundle.get("item") as MessageUI? ?:
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")


            // A missing key and a key stored with a null value both leave thread as null.
            val thread : ThreadUI? = if(!bundle.containsKey("thread")) null else {
                if (!Parcelable::class.java.isAssignableFrom(ThreadUI::class.java) && !Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                    throw UnsupportedOperationException(
                        "${ThreadUI::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("thread") as  ThreadUI?
            }
            return MessagesThreadDetailsFragmentArgs(item,thread)
        }
    }

}
