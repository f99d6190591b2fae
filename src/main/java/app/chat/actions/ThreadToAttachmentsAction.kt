/*
 * Navigation direction from a thread to its attachments screen. Each read of arguments puts the
 * non-null thread id into a new Bundle under "threadId".
 */
package app.chat.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.palmsc.R

data class ThreadToAttachmentsAction(
  val threadId: String
) : NavDirections {
  override val actionId: Int =
      R.id.action_message_thread_fragment_to_messagesThreadAttachmentsFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("threadId", this.threadId)
      return result
    }

  override fun toString(): String =
      "ActionMessageThreadFragmentToMessagesThreadAttachmentsFragment(threadId=$threadId)"
}
