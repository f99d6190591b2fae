package app.home.feed

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.branelor.app.home.ui.HomeFragment
import com.branelor.palmsc.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import logging.AppLogger

class NotificationPermissionCheck
/**
 * This will check for permissions and show prompts as needed
 *
 * @param [homeFragment] home fragment
 * @param [showPrompt] true for the prompt to personalize notification categories, false for the notification permission prompt
 */(
    private val homeFragment: HomeFragment,
    private val showPrompt: Boolean)
{

    // notification permission dialog
    suspend fun check() {
        // Use the permission prompt while its flag is unset, otherwise the other prompt
        val prompt = homeFragment.binding.dataPermissionPrompt.takeIf {
            // && binds tighter than ||, so each flag is checked only for its own mode. A set flag
            // falls back to newJoinerPrompt.
            showPrompt && !homeFragment.homeViewModel.permissionPreferences.loadFlag("not_now_notifications") ||
                !showPrompt && !homeFragment.homeViewModel.permissionPreferences.loadFlag("android.permission.POST_NOTIFICATIONS")
        } ?: homeFragment.binding.newJoinerPrompt

        // The flag is saved as false while the prompt shows. Cancel sets it to true, so later
        // checks pick newJoinerPrompt.
        if (!showPrompt) {
            // Save that we've shown the prompt
            homeFragment.homeViewModel.permissionPreferences.saveFlag("android.permission.POST_NOTIFICATIONS", false)
            // Show the prompt
            prompt.visibility = View.VISIBLE
            prompt.setOnAcceptClickListener {
                // Android 13 and later have a runtime notification permission. Older releases have
                // no such request, so the settings screen opens instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Show the native prompt
                    homeFragment.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    // Open the app's notification settings
                    val intent = Intent()
                    // API 26 and later read the package extra. Older releases expect "app_package"
                    // and "app_uid".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("android.provider.extra.APP_PACKAGE", homeFragment.requireActivity().packageName)
                    } else {
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("app_package", homeFragment.requireActivity().packageName)
                        intent.putExtra("app_uid", homeFragment.requireActivity().applicationInfo.uid)
                    }
                    homeFragment.notificationSettingsLauncher.launch(intent)
                }
            }
            prompt.setOnCancelClickListener {
                // Either prompt may be the visible one, so both are hidden.
                homeFragment.homeViewModel.permissionPreferences.saveFlag("android.permission.POST_NOTIFICATIONS", true)
                // Hide the prompt
                homeFragment.binding.dataPermissionPrompt.visibility = View.GONE
                homeFragment.binding.newJoinerPrompt.visibility = View.GONE
            }
        } else {
            AppLogger.log("Notification ID Current: ${prompt.id}")
            // Update the UI to give extra info only if user has selected no categories
            val noCategorySelected =
                homeFragment.homeViewModel.notificationsRepository.getNotificationGroups().filterNotNull().first().all { !it.isChecked }
            // If any category is checked, nothing is shown or changed.
            if (noCategorySelected){

                prompt.setTitleText(homeFragment.getString(R.string.personalize_notifications_title_text))
                prompt.setSubtitleText(homeFragment.getString(R.string.select_notifications_text))
                // Update accept button text
                prompt.setAcceptButton(homeFragment.getString(R.string.personalize_notifications_text))
                // Show the prompt
                prompt.visibility = View.VISIBLE
                // Cleared while the prompt is shown. Either button sets it to true again.
                homeFragment.homeViewModel.permissionPreferences.saveFlag("not_now_notifications", false)
                if (!homeFragment.homeViewModel.permissionPreferences.loadFlag("not_now_notifications")) {
                    prompt.setLargeDrawable(
                        ContextCompat.getDrawable(
                            homeFragment.requireContext(),
                            R.drawable.pick_notifications
                        )
                    )
                }

                prompt.setOnAcceptClickListener {
                    // Hide the prompt
                    homeFragment.binding.dataPermissionPrompt.visibility = View.GONE
                    homeFragment.binding.newJoinerPrompt.visibility = View.GONE
                    homeFragment.sharedMenuViewModel.updateDataSwitcher()
                    // Once set, later checks in this mode use newJoinerPrompt.
                    homeFragment.homeViewModel.permissionPreferences.saveFlag("not_now_notifications", true)
                }
                prompt.setOnCancelClickListener {
                    // Hide the prompt
                    homeFragment.binding.dataPermissionPrompt.visibility = View.GONE
                    homeFragment.binding.newJoinerPrompt.visibility = View.GONE
                    // Save that the user has clicked "not now"
                    homeFragment.homeViewModel.permissionPreferences.saveFlag("not_now_notifications", true)
                }
            }
        }
    }
}
