package com.branelor.media.settings.ui

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.common.NavigationViewModel
import app.files.PermissionsManagerImpl
import app.settings.EmailStatusUpdater
import app.settings.NotificationsClickListener
import app.settings.NotificationsDialogAction
import app.settings.NotificationsResultHandler
import app.settings.OpenNotificationSettings
import app.settings.ShowGroupSelectionDialog
import app.settings2.NotificationsBindingBase
import com.branelor.palmsc.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class NotificationsSettingsFragment : Hilt_NotificationsSettingsFragment<NotificationsBindingBase>() {

    override fun getLayoutId(): Int = R.layout.notifications_settings_fragment

    override fun getBaseViewModel(): NavigationViewModel = getNotificationsViewModel()

    val notificationsViewModelLazy = viewModels<NotificationsViewModel>()

    fun getNotificationsViewModel() : NotificationsViewModel {
        return notificationsViewModelLazy.value
    }

    // Kotlin callers' name for the same view model; its getter gets another JVM name than getNotificationsViewModel().
    @get:JvmName("notificationsViewModelValue")
    val notificationsViewModel: NotificationsViewModel
        get() = getNotificationsViewModel()

    @Inject
    lateinit var permissionsManager: PermissionsManagerImpl

    /**
     * Requests notification permission; a grant shows the group count and opens the groups.
     */
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean -> NotificationsResultHandler(this, 0).onActivityResult(isGranted) }

    /**
     * Runs on return from the system settings screen, whatever its result code, so the status is
     * read again.
     */
    val notificationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> NotificationsResultHandler(this, 1).onActivityResult(result) }

    override fun setupViews() {
        binding.setViewModel(getNotificationsViewModel())
        binding.toolbar.setNavigationOnClickListener(NotificationsClickListener(this, 0))
        // The push groups row asks for the notification permission first when it is missing.
        binding.roomsCard.setOnClickListener(NotificationsClickListener(this, 1))
        binding.timezoneCard.setOnClickListener(NotificationsClickListener(this, 2))

        // The group count follows the groups this device is subscribed to.
        notificationsViewModel.authorizedPushNotificationsGroups.observe(viewLifecycleOwner) {
            NotificationsDialogAction(this, 1)(it)
        }

        // Tied to the fragment's lifecycle rather than the view's, so collection goes on until the
        // fragment is destroyed.
        lifecycleScope.launch {
            combine(notificationsViewModel.isSaving, notificationsViewModel.isRefreshing) { chat, announcements ->
                EmailStatusUpdater(this@NotificationsSettingsFragment, null).invoke(chat, announcements, null)
            }.collect()
        }
    }

    override fun bindViewModel() {
        // Sets the binding's current view model back on itself; the real assignment happens in
        // setupViews.
        binding.setViewModel(binding.mViewModel)
    }

    /**
     * Opens the push-notification groups to pick from; the choice is saved when the dialog closes.
     */
    fun syncNotificationSettings() {
        lifecycleScope.launch {
            ShowGroupSelectionDialog(this@NotificationsSettingsFragment)()
        }
    }

    /** Asks for the notification permission, or opens the app's notification settings. */
    fun showNotificationsPrompt() {
        OpenNotificationSettings(this, "android.permission.POST_NOTIFICATIONS", 0)()
    }
}
