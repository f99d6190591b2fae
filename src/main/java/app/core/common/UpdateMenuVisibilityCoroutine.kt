/*
 * Publishes a menu visibility value to the shared view model. The flow emission, which may
 * suspend, happens first, then menuVisibility is set.
 */
package app.core.common

import com.branelor.core.ui.SharedMenuViewModel

class UpdateMenuVisibilityCoroutine(
    private val model: SharedMenuViewModel,
    private val visible: Boolean
) {
    suspend fun run() {
        model.menuVisibilityFlow.emit(visible)
        model.menuVisibility.value = visible
    }
}
