/*
 * Shows the time zones from TimezoneListViewModel in a searchable list. setupViews builds the
 * adapter around that view model, starts collecting time zones in the fragment's lifecycleScope,
 * and passes each change of the search text to the adapter's filter. bindViewModel and
 * getBaseViewModel hand the same view model to the layout binding and to the base fragment.
 */
package com.branelor.media.settings.ui

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.branelor.palmsc.R
import app.settings2.BaseTimezoneListBinding
import kotlinx.coroutines.launch
import app.core.common.NavigationViewModel
import app.settings.TimezoneListAdapter
import app.settings.TimezoneListArgs
import app.settings.TimezoneListLaunchContinuation

@dagger.hilt.android.AndroidEntryPoint
class TimezoneListFragment : Hilt_TimezoneListFragment<BaseTimezoneListBinding>() {

    lateinit var timezoneAdapter: TimezoneListAdapter
    val timezoneListViewModel by viewModels<TimezoneListViewModel>()
    val navArgs by navArgs<TimezoneListArgs>()

    override fun getLayoutId() = R.layout.timezone_list_fragment

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Assigned before the collection and the search listener start, because both reach this
        // lateinit adapter.
        timezoneAdapter = TimezoneListAdapter(timezoneListViewModel)
        binding.timezonesList.adapter = timezoneAdapter
        lifecycleScope.launch { TimezoneListLaunchContinuation(this@TimezoneListFragment).collectTimezones() }
        binding.timezoneSearch.addTextChangedListener { text -> timezoneAdapter.timezoneSearchFilter(text.toString()) }
    }

    override fun bindViewModel() {
        binding.viewModel = timezoneListViewModel
    }

    override fun getBaseViewModel(): NavigationViewModel = timezoneListViewModel
}
