/*
 * Shows one announcement, chosen by a navigation argument, and lets the reader switch between its
 * original and translated text. setupViews attaches the adapter, asks the view model to load the
 * announcement and hides the shared menu. It also observes content and scrolls the list back to
 * the top on each update. While the view is at least STARTED, it collects the view model's one-off
 * events: a toast, the original text or the translated text. Each text event stores its text,
 * renders it as HTML in the status text, and toggles the two toolbar items and the status icon.
 * Menu clicks go back to the view model, which answers with further events.
 */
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
import android.view.MenuItem
import announcements.detail.AnnouncementDetailUpdate
import app.streams.model.AnnouncementStreamUi
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import h5.AnnouncementDetailAdapter
import kotlinx.coroutines.launch
import announcements.detail.AnnouncementDetailFragmentArgs
import app.streams.binding.AnnouncementDetailBinding
import app.core.common.NavigationViewModel

@AndroidEntryPoint
class AnnouncementDetailFragment :
    Hilt_AnnouncementDetailFragment<AnnouncementDetailBinding>() {
    private val navArgs: AnnouncementDetailFragmentArgs by navArgs()

    /**
     * The title shown in the toolbar.
     */
    var title: String = ""
    lateinit var adapter: AnnouncementDetailAdapter
    /**
     * Scoped to the activity, so this menu state is shared with anything else using the same
     * activity owner; setupViews sets it invisible.
     */
    private val sharedMenuViewModel: SharedMenuViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Set only by an UpdateOriginalContent event, and showOriginalContent reads it right after, so
     * it is initialized before being read on that path.
     */
    private lateinit var originalContent: String
    /**
     * Holds the last translation received; it stays empty until a ShowTranslatedContent event
     * arrives.
     */
    private var translatedContent = ""

    val viewModel: AnnouncementDetailViewModel by viewModels()
    override fun getBaseViewModel(): NavigationViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.announcement_detail_fragment

    override fun initData() {
        // setupViews hands this field to the recycler view, so it must be set before that call.
        adapter = AnnouncementDetailAdapter()
    }

    override fun setupViews() {
        val announcementId = navArgs.announcementId
        val recyclerView = binding.recyclerView
            .apply {
                // The qualified this is needed because a plain adapter inside apply would name the
                // RecyclerView's own adapter property.
                adapter = this@AnnouncementDetailFragment.adapter
            }
        viewModel.loadAnnouncement(announcementId)

        sharedMenuViewModel.setMenuVisible(false)
        viewModel.content.observe(viewLifecycleOwner) {
            AnnouncementDetailUpdate(this).invoke(it)
            recyclerView.apply { smoothScrollToPosition(0) }
        }

        // repeatOnLifecycle cancels collection below STARTED and restarts it on return. The flow
        // has no replay, so events emitted while stopped are not delivered here.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is UiEvent.ShowToast -> {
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
                        is UiEvent.ShowTranslatedContent -> {
                            translatedContent = event.content
                            showTranslatedContent()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    fun updateTitle(title: String) {
        binding.toolbar.title = title
    }

    /**
     * The toolbar's first item asks for the translation, the second for the original text.
     */
    fun onMenuItemClick(item: MenuItem, announcement: AnnouncementStreamUi): Boolean {
        // Compares ids against the first toolbar item only; any other item, including the second,
        // leads to showOriginal.
        if (item.itemId == binding.toolbar.menu.getItem(0).itemId) {
            viewModel.translateAnnouncement(announcement)
        } else {
            viewModel.showOriginal(announcement)
        }
        // Always reports the click as handled.
        return true
    }

    // Shows the translated text and swaps the toolbar actions.
    private fun showTranslatedContent() {
        binding.toolbar.menu.getItem(0).isVisible = false
        binding.toolbar.menu.getItem(1).isVisible = true
        setHtmlContent(translatedContent)
        binding.statusIcon.visibility = View.VISIBLE
    }

    // Shows the original text again and swaps the toolbar actions back.
    private fun showOriginalContent() {
        binding.toolbar.menu.getItem(0).isVisible = true
        binding.toolbar.menu.getItem(1).isVisible = false

        setHtmlContent(originalContent)
        // GONE rather than INVISIBLE, so the icon takes no layout space while the original text
        // shows.
        binding.statusIcon.visibility = View.GONE
    }

    fun setHtmlContent(textContent: String) {
        // FROM_HTML_MODE_LEGACY exists from API 24 (N); older versions fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.statusText.text = Html.fromHtml(textContent, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            binding.statusText.text = Html.fromHtml(textContent)
        }
    }
}
