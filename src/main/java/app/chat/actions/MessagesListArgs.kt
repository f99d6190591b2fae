/*
 * Holds the optional chat thread id for the messages list screen and rebuilds it from a navigation
 * Bundle.
 */
package app.chat.actions

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessagesListArgs(
  val chatThreadId: String? = null
) : NavArgs {
  override fun toString(): String = "MessagesListFragmentArgs(chatThreadId=$chatThreadId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessagesListArgs {
      bundle.setClassLoader(MessagesListArgs::class.java.classLoader)
      val __chatThreadId : String?
      if (bundle.containsKey("chatThreadId")) {
        __chatThreadId = bundle.getString("chatThreadId")
      } else {
        __chatThreadId = null
      }
      return MessagesListArgs(__chatThreadId)
    }
  }
}
