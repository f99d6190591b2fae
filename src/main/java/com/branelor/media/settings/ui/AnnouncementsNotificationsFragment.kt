/*
 * Shows the announcements notification screen, with the layout bound to
 * AnnouncementsNotificationsViewModel. The toolbar's navigation button goes back up. Each switch
 * change sets the repository's ignoreTogglingNotifications flag and then passes the event to
 * CheckedChangeHandler with code 0.
 */
package com.branelor.media.settings.ui

import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.common.NavigationViewModel
import app.settings.CheckedChangeHandler
import app.settings2.AnnouncementsNotificationsBindingBase
import com.branelor.palmsc.R

class AnnouncementsNotificationsFragment : Hilt_AnnouncementsNotificationsFragment<AnnouncementsNotificationsBindingBase>() {
    override fun getLayoutId(): Int = R.layout.announcements_notifications_fragment
    val viewModel: AnnouncementsNotificationsViewModel by viewModels<AnnouncementsNotificationsViewModel>()

    override fun getBaseViewModel(): NavigationViewModel = viewModel

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        binding.switchView.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            viewModel.authRepository.ignoreTogglingNotifications = true
            CheckedChangeHandler(0, this).onCheckedChanged(button, isChecked)
        }
    }

    override fun bindViewModel() = binding.setViewModel(viewModel)
}
