/*
 * Shows one message passed in as a navigation argument, with its title and two participant lists.
 * The argument seeds the view model's thread state. Observers of that state rebind the message and
 * run the thread-details action. The view model's messages and loading lists feed the sent and
 * received adapters.
 */
package com.branelor.chat.ui

import app.chat.adapters.ParticipantListAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.core.common.NavigationViewModel
import app.chat.actions.MessagesThreadDetailsFragmentArgs
import app.chat.actions.ThreadDetailsLambda
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MessagesThreadDetailsBinding

@AndroidEntryPoint
class MessagesThreadDetailsFragment :
    Hilt_MessagesThreadDetailsFragment<MessagesThreadDetailsBinding>() {

    override fun getBaseViewModel(): NavigationViewModel =
        messageDetailsViewModel

    val messageDetailsViewModel: MessagesThreadDetailsViewModel by viewModels()
    private val safeArgs by navArgs<MessagesThreadDetailsFragmentArgs>()

    override fun getLayoutId(): Int = R.layout.fragment_message_details

    override fun bindViewModel() {
        binding.viewModel = messageDetailsViewModel
        binding.message = safeArgs.item
    }

    /**
     * Both adapters are set only in setupViews, so reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ParticipantListAdapter
    lateinit var adapter2: ParticipantListAdapter

    override fun setupViews() {
        // thread is the same LiveData object as threadState, so the observers registered below
        // receive this value once the view lifecycle is active.
        messageDetailsViewModel.threadState.value = safeArgs.item

        // A file name takes priority over text. A message with attachments a.pdf and b.png is
        // titled a.pdf, and one with no attachments shows its content.
        binding.textViewMessageTitle.text =
            if (safeArgs.item.messageAttachments.isNotEmpty()) {
                safeArgs.item.messageAttachments.first().fileName
            } else {
                safeArgs.item.content
            }

        binding.messageToolBar.announceForAccessibility(getString(R.string.title_messages_list_fragment))

        adapter = ParticipantListAdapter(
            messageDetailsViewModel,
            true
        )

        adapter2 = ParticipantListAdapter(
            messageDetailsViewModel,
            false
        )

        binding.sentRecyclerView.adapter = adapter
        binding.receivedRecyclerView.adapter = adapter2

        messageDetailsViewModel.thread.observe(viewLifecycleOwner, {
            it?.run {
                binding.message = this
            }
        })
        // The shown message's members are sorted into those who read it and those who have not.
        messageDetailsViewModel.thread.observe(viewLifecycleOwner) { ThreadDetailsLambda(this, 0)(it) }
        // The messages list fills the sent recycler, and the loading list fills the received one.
        messageDetailsViewModel.messages.observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })
        messageDetailsViewModel.loading.observe(viewLifecycleOwner, {
            adapter2.submitList(it)
        })
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
