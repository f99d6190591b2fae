/*
 * Collects the prompt-dismissed flow and recomputes the banner's visibility for each value; a true
 * value always hides the banner.
 */
package app.ui.diff

import com.branelor.app.home.combined.ui.ValsaLinFragment
import kotlinx.coroutines.flow.collectLatest

class PermissionVisibilityCollector(
    private val fragment: ValsaLinFragment
) {

    suspend fun invokeSuspend() {
        fragment.valsaLinViewModel.notificationPromptDismissed.collectLatest { value ->
            EmbeddedVisibilityCoroutine(fragment).invokeSuspend(value)
        }
    }
}
