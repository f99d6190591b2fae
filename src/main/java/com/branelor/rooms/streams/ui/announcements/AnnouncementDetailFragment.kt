package com.branelor.rooms.streams.ui.announcements

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import h5.AnnouncementDetailAdapter
import kotlinx.coroutines.launch
import app.ui.compat.HtmlApi24
import announcements.detail.AnnouncementDetailFragmentArgs
import app.streams.binding.AnnouncementDetailBinding
import app.core.common.NavigationViewModel

@AndroidEntryPoint
class AnnouncementDetailFragment :
    Hilt_AnnouncementDetailFragment<AnnouncementDetailBinding>() {
    private val navArgs: AnnouncementDetailFragmentArgs by navArgs()
    lateinit var adapter: AnnouncementDetailAdapter
    /**
     * Scoped to the activity, so the menu visibility set here is shared with the activity and any
     * fragment using the same model.
     */
    private val sharedMenuViewModel: SharedMenuViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Assigned only by the UpdateOriginalContent event; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var originalContent: String
    private var translatedContent = ""

    val viewModel: AnnouncementDetailViewModel by viewModels()
    override val bindingViewModel: NavigationViewModel
        get() = viewModel

    override val layoutId: Int
        get() = R.layout.announcement_detail_fragment

    override fun initAdapter() {
        adapter = AnnouncementDetailAdapter()
    }

    override fun setupViews() {
        val announcementId = navArgs.announcementId
        val recyclerView = binding.recyclerView
            .apply {
                adapter = this@AnnouncementDetailFragment.adapter
            }
        viewModel.loadAnnouncement(announcementId)

        // Hidden through the activity-scoped model, so the change is not limited to this fragment.
        sharedMenuViewModel.setMenuVisible(false)
        viewModel.content.observe(viewLifecycleOwner) {
            // Each content update carries the list position to scroll to.
            recyclerView.apply { smoothScrollToPosition(it.position) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; the flow keeps no replay, so
            // events emitted while stopped are lost.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is UiEvent.ShowToast -> {
                            // Error toasts stay on screen longer than informational ones.
                            Toast.makeText(
                                requireContext(),
                                event.message,
                                if (event.error) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                            ).show()
                        }
                        is UiEvent.UpdateOriginalContent -> {
                            originalContent = event.content
                            showOriginalContent()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    // Shows the original text again and swaps the toolbar actions back.
    private fun showOriginalContent() {
        // Relies on the toolbar menu having at least two items in this order; fewer items makes
        // getItem throw.
        binding.toolbar.menu.getItem(0).isVisible = true
        binding.toolbar.menu.getItem(1).isVisible = false

        setHtmlContent(originalContent)
        binding.statusIcon.visibility = View.GONE
    }

    fun setHtmlContent(textContent: String) {
        // API 24+ goes through HtmlApi24; older devices use the deprecated single-argument
        // Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.statusText.text = HtmlApi24.fromHtml(textContent)
        } else {
            @Suppress("DEPRECATION")
            binding.statusText.text = Html.fromHtml(textContent)
        }
    }
}
