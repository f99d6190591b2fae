/*
 * Navigation directions from the messages thread screen to its members screen, passing the thread
 * id under the key threadId.
 */
package app.chat.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.palmsc.R

public data class ThreadMembersNavArgs(
  public val threadId: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_messages_thread_fragment_to_messages_thread_members_fragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("threadId", this.threadId)
      return result
    }

  /**
   * The text shows the navigation action name, not this class name.
   */
  public override fun toString(): String =
    "ActionMessagesThreadFragmentToMessagesThreadMembersFragment(threadId=$threadId)"
}
