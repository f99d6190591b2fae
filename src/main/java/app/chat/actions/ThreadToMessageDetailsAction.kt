/*
 * Navigation direction from a thread to a message's details screen, carrying a required message
 * and an optional thread. It writes them under "item" and "thread", the same keys that
 * ReportMessageArgs.fromBundle reads.
 */
package app.chat.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.palmsc.R
import java.io.Serializable

data class ThreadToMessageDetailsAction(
  val item: MessageUI,
  val thread: ThreadUI? = null
) : NavDirections {
  override val actionId: Int = R.id.action_message_thread_fragment_to_messageDetailsFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // The message must be storable as Parcelable or Serializable, or reading arguments throws;
      // Parcelable wins when both apply.
      if (Parcelable::class.java.isAssignableFrom(MessageUI::class.java)) {
        result.putParcelable("item", this.item as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MessageUI::class.java)) {
        result.putSerializable("item", this.item as Serializable)
      } else {
        throw UnsupportedOperationException(MessageUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The thread step has no throwing branch, and a null thread is still written under its key,
      // so the reader finds the key and gets null.
      if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
        result.putParcelable("thread", this.thread as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
        result.putSerializable("thread", this.thread as Serializable?)
      }
      return result
    }

  override fun toString(): String =
      "ActionMessageThreadFragmentToMessageDetailsFragment(item=$item, thread=$thread)"
}
