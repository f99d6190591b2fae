package app.core.common

import android.os.SystemClock
import android.view.View

/**
 * Runs [onClick] for a tap unless the previous accepted tap was less than [intervalMs] ago, so a
 * quick double tap acts once.
 */
class DebouncedClickListener(
    private val intervalMs: Long = 500L,
    private val onClick: (View) -> Unit,
) : View.OnClickListener {

    private var lastClickAt = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt < intervalMs) return
        lastClickAt = now
        onClick.invoke(view)
    }
}
