/*
 * Waits one second, then clicks the action button in code, which fires its click listener.
 */
package app.main

import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.delay

suspend fun MainActivity.delayedClickCoroutine() {
    delay(1000L)
    binding.actionButton.performClick()
}
