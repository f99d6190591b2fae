/*
 * Navigation direction from the report-message screen back to a thread. The only public
 * constructor fixes reportSuccess to true, and arguments writes both the thread and that flag.
 */
package app.chat.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.palmsc.R
import java.io.Serializable

data class ReportMessageToThreadAction private constructor(
  val thread: ThreadUI?,
  val reportSuccess: Boolean
) : NavDirections {
  constructor(thread: ThreadUI?) : this(thread, true)

  override val actionId: Int
    get() = R.id.action_report_message_fragment_to_messagesThreadFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // A null thread is still put under "thread", so MessagesThreadArgs.fromBundle finds the key
      // and reads null.
      if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
        result.putParcelable("thread", this.thread as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
        result.putSerializable("thread", this.thread as Serializable?)
      }
      result.putBoolean("report_success", this.reportSuccess)
      return result
    }

  override fun toString(): String =
      "ActionReportMessageFragmentToMessagesThreadFragment(thread=$thread, reportSuccess=$reportSuccess)"
}
