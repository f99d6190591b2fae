/*
 * Shows the chat messages notification screen, with the layout bound to
 * MessagesNotificationsViewModel. The toolbar's navigation button goes back up.
 */
package com.branelor.media.settings.ui

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.common.NavigationViewModel
import app.settings.CheckedChangeHandler
import app.settings2.MessagesNotificationsBindingBase
import com.branelor.palmsc.R

class MessagesNotificationsFragment : Hilt_MessagesNotificationsFragment<MessagesNotificationsBindingBase>() {

    override fun getLayoutId(): Int = R.layout.messages_notifications_fragment
    val viewModel: MessagesNotificationsViewModel by viewModels<MessagesNotificationsViewModel>()

    override fun getBaseViewModel(): NavigationViewModel = viewModel

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // The switch passes its events straight to CheckedChangeHandler with code 1. Unlike the
        // announcements screen, no repository flag is set first.
        binding.switchView.setOnCheckedChangeListener(CheckedChangeHandler(1, this))
    }

    override fun bindViewModel() = binding.setViewModel(viewModel)
}
