/*
 * Reuses the permission banner as a prompt to personalize notification groups. It suspends for the
 * first value of the repository's groups, passed through c_2.t. Then it sets the texts, visibility
 * and accept and cancel handlers. The stored not-now flag chooses between a large illustration and
 * the compact dialog form.
 */
package app.ui.diff

import kotlinx.coroutines.flow.first
import android.view.View
import androidx.core.content.ContextCompat
import com.branelor.app.home.combined.ui.ValsaLinFragment
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.palmsc.R
import com.bumptech.glide.c_2

class NotificationPromptCoroutine(
    private val fragment: ValsaLinFragment,
    private val embedded: PermissionEmbedded
) {

    suspend fun invokeSuspend() {
        // The prompt is shown only while no notification group is selected
        val showPrompt = c_2.t(fragment.valsaLinViewModel.notificationSettingsRepository.getNotificationGroups()).first()
            .none { it.isSelected }
        if (showPrompt) {
            embedded.setTitleText(fragment.getString(R.string.personalize_notifications_title_text))
            embedded.setSubtitleText(fragment.getString(R.string.select_notifications_text))
            embedded.setAcceptButton(fragment.getString(R.string.personalize_notifications_text))
            embedded.setVisibility(View.VISIBLE)
            fragment.valsaLinViewModel.preferences.getBoolean("not_now_notifications")
            // Before the user has chosen not now, the large illustration is used. Afterwards the
            // small dialog gets the inverse of the stored POST_NOTIFICATIONS flag, whereas
            // FeedDataHandler passes that flag unchanged.
            if (!fragment.valsaLinViewModel.preferences.getBoolean("not_now_notifications")) {
                embedded.setLargeDrawable(
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.pick_notifications),
                )
            } else {
                embedded.setSmallDialog(!fragment.valsaLinViewModel.preferences.getBoolean("android.permission.POST_NOTIFICATIONS"))
            }
            // Accept hides the banner and refreshes the shared menu (kind 0), while cancel only
            // hides it (kind 1). Both store the not-now flag.
            embedded.setOnAcceptClickListener(FeedPermissionAction(fragment, 0))
            embedded.setOnCancelClickListener(FeedPermissionAction(fragment, 1))
        }
    }
}
