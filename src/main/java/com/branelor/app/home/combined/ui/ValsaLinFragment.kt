/*
 * Shows the combined feed as a paged list with dividers between rows, backed by a fragment-scoped
 * view model. The adapter is created in beforeSetupViews and attached in setupViews, which then
 * streams the view model's paged feed into it. bindViewModel passes each current school to
 * showSchool, which invalidates the paging source when the school's combined feed section changes,
 * so new pages reach the list.
 */
package com.branelor.app.home.combined.ui

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.paging.PagingData
import app.model2.BaseIdEntity
import app.core.common.NavigationViewModel
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ValsaLinBinding
import app.ui.diff.ValsaLinAdapter as CombinedFeedAdapter

@AndroidEntryPoint
class ValsaLinFragment :
    Hilt_ValsaLinFragment<ValsaLinBinding>() {
    /**
     * Activity-scoped, so every fragment of the same activity gets this one instance.
     */
    val sharedMenuViewModel by activityViewModels<SharedMenuViewModel>()

    val valsaLinViewModel by viewModels<ValsaLinViewModel>()

    /**
     * Set in beforeSetupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CombinedFeedAdapter

    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
    }

    val mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    }

    override fun getBaseViewModel(): NavigationViewModel = valsaLinViewModel

    override fun getLayoutId() = R.layout.combined_feed_fragment

    override fun beforeSetupViews() {
        adapter = CombinedFeedAdapter(valsaLinViewModel)
    }

    override fun setupViews() {
        with(binding) {
            viewModel = valsaLinViewModel

            feedList.adapter = adapter
            // The pages of the feed, as they load, go to the list.
            viewLifecycleOwner.lifecycleScope.launch { valsaLinViewModel.pagedFeed.collectLatest { @Suppress("UNCHECKED_CAST") adapter.submitData(it as PagingData<BaseIdEntity>) } }

            toolbar.setOnMenuItemClickListener {
                true
            }

            // Vertical orientation draws a horizontal line under each row.
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
            // If the divider drawable is null, the decoration keeps its default drawable.
            drawable?.let { dividerItemDecoration.setDrawable(it) }
            feedList.addItemDecoration(dividerItemDecoration)
        }
    }

    override fun bindViewModel() {
        with(valsaLinViewModel) {
            // A school with no combined feed section makes showSchool return early, so the feed
            // keeps whatever it last loaded.
            currentSchool.observe(viewLifecycleOwner) {
                showSchool(it)
            }

            currentSchool.observe(viewLifecycleOwner) {
            }
        }

        binding.refreshLayout.setOnRefreshListener {
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
