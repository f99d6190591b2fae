package app.ui.diff

import com.branelor.app.home.combined.ui.ValsaLinFragment
import com.bumptech.glide.e_2

class PermissionVisibilityCollector(
    private val fragment: ValsaLinFragment
) {

    /**
     * Each dismissed value recomputes the prompt's visibility.
     */
    suspend fun invokeSuspend() {
        e_2.j(fragment.valsaLinViewModel.notificationPromptDismissed) { value ->
            EmbeddedVisibilityCoroutine(fragment).invokeSuspend(value)
        }
    }
}
