/*
 * Holds the message thread screen's arguments, an optional thread and a report-success flag, and
 * rebuilds them from a navigation Bundle under the keys "thread" and "report_success".
 */
package app.chat.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.chat.ui.models.ThreadUI
import java.io.Serializable

data class MessagesThreadArgs(
  val thread: ThreadUI? = null,
  val reportSuccess: Boolean = false
) : NavArgs {
  override fun toString(): String =
      "MessagesThreadFragmentArgs(thread=$thread, reportSuccess=$reportSuccess)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessagesThreadArgs {
      bundle.setClassLoader(MessagesThreadArgs::class.java.classLoader)
      val __thread : ThreadUI?
      if (bundle.containsKey("thread")) {
        // The type check runs before the cast, so a ThreadUI that is neither Parcelable nor
        // Serializable fails with an explicit message.
        if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java) ||
            Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
          __thread = bundle.get("thread") as ThreadUI?
        } else {
          throw UnsupportedOperationException(ThreadUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __thread = null
      }
      val __reportSuccess : Boolean
      // A missing key defaults to false, matching the constructor default;
      // ReportMessageToThreadAction writes true under this key.
      if (bundle.containsKey("report_success")) {
        __reportSuccess = bundle.getBoolean("report_success")
      } else {
        __reportSuccess = false
      }
      return MessagesThreadArgs(__thread, __reportSuccess)
    }
  }
}
