package com.branelor.chat.ui

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.chat.actions.CollectMessagesOnStart
import app.chat.actions.MessagesListArgs
import app.chat.actions.MessagesListCollector
import app.chat.actions.MessagesListRefreshCoroutine
import app.chat.adapters.MessagesListAdapter
import app.core.common.NavigationViewModel
import app.core.common.collectWhenStarted
import app.ui.binding.MessagesListBinding

import com.branelor.palmsc.R

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessagesListFragment : Hilt_MessagesListFragment<MessagesListBinding>() {
    override fun getLayoutId(): Int = R.layout.messages_list_fragment

    val viewModel: MessagesListViewModel by viewModels()
    override fun getBaseViewModel(): NavigationViewModel = viewModel
    lateinit var adapter: MessagesListAdapter

    val navArgs: Lazy<MessagesListArgs> = navArgs()
    /**
     * Never set to true in this fragment.
     */
    var isFirstLoad = false

    override fun setupViews() {
        binding.root.announceForAccessibility(getString(R.string.title_messages_list_fragment))
        adapter = MessagesListAdapter(viewModel)
        val layoutManager = LinearLayoutManager(context)
        binding.messagesList.layoutManager = layoutManager
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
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
            dividerItemDecoration.setDrawable(icDivider)
        }
        binding.messagesList.addItemDecoration(dividerItemDecoration)
        binding.messagesList.adapter = adapter
        // A new message starts in the thread screen without a thread, picking its recipients.
        binding.createButton.setOnClickListener {
            findNavController().navigate(R.id.action_messagesFragment_to_messagesThreadFragment)
        }

        // Only the refresh state drives errors; append and prepend states are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
                adapter.loadStateFlow.collect { loadStates ->
                    loadStates.refresh.let {
                        if (it is LoadState.Error) {
                            // Refresh errors go to the view model to become an action.
                            viewModel.mapErrorToAction(it.error)
                        }
                    }
                }
        }
        // Pages are loaded while the screen is started; each snapshot also opens a thread passed
        // in the arguments.
        viewLifecycleOwner.lifecycleScope.launch {
            MessagesListCollector(this@MessagesListFragment, layoutManager)
        }
        // The placeholders and the progress follow the load states.
        viewLifecycleOwner.lifecycleScope.launch {
            CollectMessagesOnStart(this@MessagesListFragment).invoke()
        }
        // Collected with the fragment as owner rather than the view owner, so it can outlive the
        // view; values that are not positive do nothing.
        val refresh = MessagesListRefreshCoroutine(this)
        viewModel.messages.collectWhenStarted(this) { refresh(it) }
    }

    override fun bindViewModel()  {
        binding.viewModel = viewModel
    }

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun getBinding(fragment: MessagesListFragment): MessagesListBinding = fragment.binding
    }
}
