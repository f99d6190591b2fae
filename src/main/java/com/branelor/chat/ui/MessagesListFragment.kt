package com.branelor.chat.ui

import android.graphics.drawable.Drawable
import android.os.Parcelable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.x_2

import app.chat.adapters.MessagesListAdapter

import args.MessagesListFragmentArgs

import base.BaseViewModel
import app.core.common.collectWhenStarted

import com.branelor.palmsc.R

import dagger.hilt.android.AndroidEntryPoint

import databinding.MessagesListFragmentBinding

import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessagesListFragment : Hilt_MessagesListFragment<MessagesListFragmentBinding>() {
    override val layoutId: Int
        get() = R.layout.messages_list_fragment

    val viewModel: MessagesListViewModel by viewModels()
    override val navigationViewModel: BaseViewModel
        get() = viewModel
    private lateinit var adapter: MessagesListAdapter

    private val navArgs : MessagesListFragmentArgs by navArgs()
    /**
     * Never set to true in this fragment.
     */
    private var isFirstLoad = false

    override fun setupViews() {
       binding.root.announceForAccessibility(getString(R.string.title_messages_list_fragment))
        // The loading indicator follows the view model flag, scoped to the view lifecycle.
        collectWhenStarted(viewModel.showLoading, viewLifecycleOwner) { show ->
            if (show) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        adapter = MessagesListAdapter(viewModel)
        adapter.setOnItemClickListener {
            findNavController().navigate(
                R.id.action_messagesListFragment_to_chatMessagesAdminActionNavigation,
                ChatMessagesAdminActionNavigationArgs(it.id, it.image, it.isRemoved).toBundle()
            )
        }
        val layoutManager = LinearLayoutManager(context)
        binding.messagesList.layoutManager = layoutManager
        val dividerItemDecoration =
            x_2(context)
        val icDivider: Drawable? = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider
        )
        if (icDivider != null) {
            DrawableCompat.setTint(
                icDivider,
                ResourcesCompat.getColor(
                    resources,
                    R.color.purple30,
                    null
                )
            )
            // The divider is tinted only when the drawable resolves; otherwise the decoration
            // keeps its own.
            dividerItemDecoration.a = icDivider
        }
        binding.messagesList.addItemDecoration(dividerItemDecoration)
        binding.messagesList.adapter = adapter
        binding.createButton.setOnClickListener {
            findNavController().navigate(
                R.id.messagesListFragment_to_welcomeMessageCreateEditFragment,
            )
        }

        viewModel.navigateToChat.observe(viewLifecycleOwner, Observer {
            // Throws if chatroomId is null, and the navigation argument cast fails if the value is
            // not Parcelable.
            val navAction = MessagesListFragmentDirections.actionMessagesListFragmentToChatFragment(it.chatroomId!!)
            navAction.students = it as Parcelable
            findNavController().navigate(navAction)
        })

        // Only the refresh state drives loading and errors; append and prepend states are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
                adapter.loadStateFlow.collect { loadStates ->
                    loadStates.refresh.let {
                        when (it) {
                            is LoadState.NotLoading -> {
                                hideLoading()
                            }
                            is LoadState.Error -> {
                                // Refresh errors go to the view model to become an action.
                                viewModel.mapErrorToAction(it.error)
                            }
                            is LoadState.Loading -> {
                                showLoading()
                            }
                        }
                    }
                }
        }
        // Collected with the fragment as owner rather than the view owner, so it can outlive the
        // view; false values do nothing.
        collectWhenStarted(viewModel.refreshMessagesList, this) {
            if(it)
            adapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so it stops when the view is destroyed.
            binding.messagesList.createShimmerFlow(
                this,
                layoutManager,
                viewModel
            )
        }
        // The bottom sheet returns its choice under RESULT_KEY_OS; a missing or unknown type does
        // nothing.
        setFragmentResultListener("messages_list_fragment_key") { _, bundle ->
            when (bundle.getParcelable(MessagesListFragmentBottomSheet.RESULT_KEY_OS) as ChatRequestType?) {
                // All four group-style types open the same create screen in admin-create mode.
                ChatRequestType.GROUP, ChatRequestType.GRADE, ChatRequestType.INSTRUCTOR, ChatRequestType.STAFF -> {
                    findNavController().navigate(
                        MessagesListFragmentDirections.actionMessagesListFragmentToGroupCreateEditFragment(ChatroomRequestType.AdminCreate)
                    )
                }
                ChatRequestType.DIRECT_MESSAGE -> {
                    // Production builds open the new direct message dialog; other builds open the
                    // staff chat screen.
                    if (BuildConfig.isProduction) {
                        findNavController().navigate(R.id.action_messagesListFragment2_to_newDirectMessageDialogFragment)
                    } else {
                        findNavController().navigate(R.id.action_messagesListFragment_to_staffChatFragment)
                    }
                }
                ChatRequestType.DIRECT_MESSAGE_TO_ALL ->{
                    findNavController().navigate(R.id.action_messagesListFragment2_to_directMessagesToAllFragment)
                }
                else -> return@setFragmentResultListener
            }
        }
    }

    override fun bindViewModel()  {
        binding.viewModel = viewModel
    }

    override fun subscribeToClassChanges() {
        viewModel.setupClassChanges()
    }
    companion object {
        const val DEFAULT_STATE = 0
    }
}
