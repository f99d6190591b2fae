package com.branelor.media.settings.ui

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.branelor.palmsc.R
import databinding.TimezoneListFragmentBinding
import kotlinx.coroutines.launch
import app.core.common.NavigationViewModel
import app.settings.TimezoneListAdapter
import settings.TimezoneListFragmentArgs

@dagger.hilt.android.AndroidEntryPoint
class TimezoneListFragment : com.branelor.media.app.presentation.ui.BaseViewModelFragment<TimezoneListFragmentBinding>() {

    private lateinit var adapter: TimezoneListAdapter
    private val viewModel by viewModels<TimezoneListViewModel>()
    private val navArgs by navArgs<TimezoneListFragmentArgs>()

    override fun getLayoutResId() = R.layout.timezone_list_fragment

    override fun setupViews() {
        // Back arrow behaves like the system back press.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // The adapter receives the view model, so it must exist before the list is bound.
        adapter = TimezoneListAdapter(viewModel)
        binding.timezonesList.adapter = adapter
        lifecycleScope.launch { timezoneListLaunchContinuation() }
        // Every text change refilters the adapter; an empty query is passed as an empty string.
        binding.timezoneSearch.addTextChangedListener { text -> adapter.timezoneSearchFilter(text.toString()) }
    }

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    override fun provideViewModel(): NavigationViewModel? = viewModel
}
