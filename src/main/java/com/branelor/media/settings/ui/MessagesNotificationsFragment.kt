package com.branelor.media.settings.ui

import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.settings2.MessagesNotificationsBindingBase
import com.branelor.palmsc.R

/**
 * Screen with a single switch for rooms chat emails.
 */
class MessagesNotificationsFragment : Hilt_MessagesNotificationsFragment<MessagesNotificationsBindingBase>() {

    override val layoutId: Int get() = R.layout.messages_notifications_fragment
    override val viewModel: MessagesNotificationsViewModel by viewModels<MessagesNotificationsViewModel>()

    override fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Every toggle, including one made from code, sends an update for rooms chat email.
        binding.switchView.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            viewModel.authRepository.updateNotificationServicesForRoomsChat(NotificationChannel.EMAIL, isChecked)
        }
    }

    override fun bindViewModel() = binding.setViewModel(viewModel)
}
