/*
 * Describes a navigation action to the messages thread screen that carries one ThreadUI. The
 * action id is a fixed resource. Each read of arguments builds a new Bundle with the thread under
 * the key "thread". Parcelable is tried first, then Serializable, and any other type throws.
 */
package app.behavior.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.palmsc.R
import java.io.Serializable

data class ActionBehaviorFragmentToMessagesThreadFragment(
    val thread: ThreadUI
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_behaviorFragment_to_messagesThreadFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            when {
                // Parcelable is checked before Serializable, so a ThreadUI implementing both is
                // stored as Parcelable.
                Parcelable::class.java.isAssignableFrom(ThreadUI::class.java) -> {
                    bundle.putParcelable("thread", thread as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(ThreadUI::class.java) -> {
                    bundle.putSerializable("thread", thread as Serializable)
                }
                else -> throw UnsupportedOperationException(
                    ThreadUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }
}
