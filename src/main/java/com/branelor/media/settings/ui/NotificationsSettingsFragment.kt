package com.branelor.media.settings.ui

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.permissions.PermissionsManagerImpl
import app.settings2.NotificationsBindingBase
import com.branelor.palmsc.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NotificationsSettingsFragment : Hilt_NotificationsSettingsFragment<NotificationsBindingBase>() {

    override val layoutId: Int get() = R.layout.notifications_settings_fragment
    override val viewModel: NotificationsViewModel
        get() = getNotificationsViewModel()

    val notificationsViewModelLazy = viewModels<NotificationsViewModel>()

    fun getNotificationsViewModel() : NotificationsViewModel {
        return notificationsViewModelLazy.value
    }

    @Inject
    lateinit var preferences: PermissionsManagerImpl

    /**
     * Requests notification permission; preferences are synced only when it is granted.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            viewModel.syncNotificationPreferences()
        }
    }

    /**
     * Runs on return from the system settings screen, whatever its result code, so the status is
     * read again.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Check if permission was granted when returning from settings
        val currentStatus = preferences.getCurrentNotificationPermissionStatus()
        if (currentStatus == NotificationPermissionStatus.ENABLED) {
            viewModel.syncNotificationPreferences()
        }
    }

    override fun setupListeners() {
        binding.setViewModel(getNotificationsViewModel())
        // A refreshing load triggers a sync; NavigateToHome closes the whole activity, not just
        // this screen.
        viewModel.schoolsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SchoolGroupsState.LoadingSchools -> {
                    if (state.isRefreshing) {
                        viewModel.syncNotificationPreferences()
                    }
                }

                SchoolGroupsState.NavigateToHome -> {
                    requireActivity().finish()
                }

                else -> Unit
            }
        }
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Entering LoadingGroups asks for notification permission, and a grant leads to a
        // preference sync.
        viewModel.groupsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                SchoolGroupsState.LoadingGroups -> {
                    syncNotificationSettings()
                }

                else -> Unit
            }
        }

        binding.roomsCard.setOnClickListener {
            findNavController().navigate(
                NotificationsSettingsFragmentDirections.actionNotificationsFragmentToMessagesNotificationsFragment()
            )
        }

        binding.timezoneCard.setOnClickListener {
            findNavController().navigate(R.id.action_notificationsFragment_to_timezoneFragment)
        }

        // Tied to the fragment's lifecycle rather than the view's, so collection goes on until the
        // fragment is destroyed.
        lifecycleScope.launch {
            viewModel.schoolsEvent.collectLatest { event ->
                when (event) {
                    is SchoolsEvent.ResumedFromInternalSettings -> {
                        // Reloads settings after a return from internal settings and rebuilds the
                        // groups state from them.
                        val settings = getAppNotificationSettings()
                        viewModel.notificationPreferences.value = settings

                        settings.groups.apply {
                            viewModel.updateGroupsState(this)
                        }
                    }

                    SchoolsEvent.TogglingNotifications -> {
                        // Launched in a new coroutine so launching the permission request does not
                        // block event collection.
                        lifecycleScope.launch {
                            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Rebinds every view on each new preferences value so the layout shows the latest
            // settings.
            viewModel.notificationPreferences.collectLatest {
                binding.invalidateAll()
            }
        }
    }

    override fun bindViewModel() {
        // Sets the binding's current view model back on itself; the real assignment happens in
        // setupListeners.
        binding.setViewModel(binding.viewModel)
    }

    /**
     * Requests the permission even when it was granted before; the callback then syncs if granted.
     */
    fun syncNotificationSettings() {
        lifecycleScope.launch {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
