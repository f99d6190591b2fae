/*
 * Navigation direction from the messages list to one thread. Each read of arguments packs the
 * non-null thread into a new Bundle under "thread".
 */
package app.chat.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.palmsc.R
import java.io.Serializable

data class MessagesToThreadAction(
  val thread: ThreadUI
) : NavDirections {
  override val actionId: Int = R.id.action_messagesFragment_to_messagesThreadFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a type that implements both is stored as
      // Parcelable; MessagesThreadArgs.fromBundle reads it back with a plain get under the same
      // key.
      if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
        result.putParcelable("thread", this.thread as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
        result.putSerializable("thread", this.thread as Serializable)
      } else {
        throw UnsupportedOperationException(ThreadUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ActionMessagesFragmentToMessagesThreadFragment(thread=$thread)"
}
