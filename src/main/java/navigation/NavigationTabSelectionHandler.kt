package navigation

import androidx.activity.OnBackPressedCallback
import app.core.common.ReadyCheck
import androidx.fragment.app.Fragment

/**
 * Back press handler of a tab that first lets its content go back ([ReadyCheck.isReady] false);
 * once the content has nothing to go back to, the press goes on to the activity.
 */
class NavigationTabSelectionHandler(private val kind: Int, private val target: Any) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            2 -> {
                val fragment = target as Fragment
                if ((target as ReadyCheck).isReady()) {
                    isEnabled = false
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
