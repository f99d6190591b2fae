/*
 * Navigation directions to the report-message screen, packing the message and its optional thread
 * into a Bundle under the keys item and thread.
 */
package app.chat.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.palmsc.R
import java.io.Serializable

public data class ReportMessageNavArgs(
  public val item: MessageUI,
  public val thread: ThreadUI?,
) : NavDirections {
  public override val actionId: Int = R.id.action_messages_thread_fragment_to_reportMessageFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The Bundle method is chosen at runtime from the interface MessageUI implements, and
      // Parcelable is checked first. A type with neither interface throws
      // UnsupportedOperationException whenever arguments is read.
      if (Parcelable::class.java.isAssignableFrom(MessageUI::class.java)) {
        result.putParcelable("item", this.item as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MessageUI::class.java)) {
        result.putSerializable("item", this.item as Serializable)
      } else {
        throw UnsupportedOperationException(MessageUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike item, a ThreadUI that is neither Parcelable nor Serializable is skipped, leaving no
      // thread key. A null thread is stored as a null entry.
      if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
        result.putParcelable("thread", this.thread as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
        result.putSerializable("thread", this.thread as Serializable?)
      }
      return result
    }

  public override fun toString(): String =
    "ActionMessagesThreadFragmentToReportMessageFragment(item=$item, thread=$thread)"
}
