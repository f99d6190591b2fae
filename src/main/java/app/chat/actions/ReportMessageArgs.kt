/*
 * Holds the report-message screen's arguments, a required message and an optional thread.
 * fromBundle rebuilds them and checks the required item before it reads the thread.
 */
package app.chat.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import java.io.Serializable

data class ReportMessageArgs(
  val item: MessageUI,
  val thread: ThreadUI? = null
) : NavArgs {
  override fun toString(): String = "ReportMessageFragmentArgs(item=$item, thread=$thread)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportMessageArgs {
      bundle.setClassLoader(ReportMessageArgs::class.java.classLoader)
      val __item : MessageUI?
      if (bundle.containsKey("item")) {
        // This is the same Parcelable or Serializable guard as for thread below;
        // ThreadToMessageDetailsAction writes both of these keys.
        if (Parcelable::class.java.isAssignableFrom(MessageUI::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageUI::class.java)) {
          __item = bundle.get("item") as MessageUI?
        } else {
          throw UnsupportedOperationException(MessageUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Unlike thread, item has no default, so a Bundle without the "item" key is rejected.
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }

      // The key can be present with a null value; this check turns that case into an error, so the
      // non-null item property is always set.
      if (__item == null) {
        throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
      }
      val __thread : ThreadUI?
      if (bundle.containsKey("thread")) {
        if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java) ||
            Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
          __thread = bundle.get("thread") as ThreadUI?
        } else {
          throw UnsupportedOperationException(ThreadUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing thread key falls back to null, the same as the constructor default.
        __thread = null
      }
      return ReportMessageArgs(__item, __thread)
    }
  }
}
