package com.branelor.chat.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.chat.actions.MessagesThreadMembersFragmentArgs
import app.chat.actions.loadMembersRoutine
import app.chat.actions.toRecipientUI
import app.chat.adapters.RecipientListAdapter
import app.core.common.NavigationViewModel
import app.ui.binding.MembersBinding
import com.branelor.palmsc.R
import kotlinx.coroutines.launch

/**
 * The members of a chat thread: each member with its role (and a guardian's wards), loaded from
 * the chat database for the thread in the arguments.
 */
class MessagesThreadMembersFragment : Hilt_MessagesThreadMembersFragment<MembersBinding>() {

    private val args by navArgs<MessagesThreadMembersFragmentArgs>()

    val viewModel: MessagesThreadMembersViewModel by viewModels()

    private val membersAdapter = RecipientListAdapter()

    override fun getLayoutId(): Int = R.layout.messages_thread_members_fragment

    override fun getBaseViewModel(): NavigationViewModel = viewModel

    override fun setupViews() {
        binding.attachmentsList.adapter = membersAdapter
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    override fun bindViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            loadMembersRoutine(viewModel, args.threadId)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.members.collect { members -> membersAdapter.submitList(members.map { it.toRecipientUI() }) }
        }
    }
}
