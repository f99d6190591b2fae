package com.branelor.media.settings.ui

import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.settings2.AnnouncementsNotificationsBindingBase
import com.branelor.palmsc.R

/**
 * Screen with a single switch for announcement emails.
 */
class AnnouncementsNotificationsFragment : Hilt_AnnouncementsNotificationsFragment<AnnouncementsNotificationsBindingBase>() {
    override val layoutId: Int get() = R.layout.announcements_notifications_fragment
    override val viewModel: AnnouncementsNotificationsViewModel by viewModels<AnnouncementsNotificationsViewModel>()

    override fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        binding.switchView.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            viewModel.authRepository.ignoreTogglingNotifications = true
            // Only the email channel of the rooms announcements service changes; the switch state
            // is sent as given.
            viewModel.authRepository.updateNotificationServicesForRoomsAnnouncements(
                NotificationChannel.EMAIL,
                isChecked
            )
        }
    }

    override fun bindViewModel() = binding.setViewModel(viewModel)
}
