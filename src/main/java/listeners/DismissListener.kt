package listeners

import androidx.lifecycle.lifecycleScope
import app.settings.HandleSaveResult
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import groups.NotificationGroup
import kotlinx.coroutines.launch

/**
 * The groups dialog's save callback: gets the groups picked when it opened and the ones picked
 * now, and saves the change through HandleSaveResult on the fragment's scope. Kind 1 is the
 * push-notification groups dialog of NotificationsSettingsFragment.
 */
class DismissListener(
    private val kind: Int,
    private val fragment: NotificationsSettingsFragment,
    private val dialog: SelectionBottomSheetDialog<*>
) : Function2<List<NotificationGroup>, List<NotificationGroup>, Unit> {
    override fun invoke(initial: List<NotificationGroup>, selected: List<NotificationGroup>) {
        fragment.lifecycleScope.launch {
            HandleSaveResult(fragment, selected, initial, dialog)()
        }
    }
}
