/*
 * Hosts the behavior screen. The toolbar title follows the view model's combined title flow, and a
 * ViewPager2 linked to a TabLayout shows overview, notes and activity log pages. Staff users get
 * all three tabs, while other users get no notes tab. The child pages take their BehaviorViewModel
 * from this fragment, so every tab reads and writes one shared state.
 */
package com.branelor.pbis.behavior

import androidx.fragment.app.viewModels
import app.behavior.ui.BehaviorPagerAdapter
import com.branelor.palmsc.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.core.common.collectWhenStarted
import databinding.BehaviorFragmentBinding
import model.BehaviorTabUI

class BehaviorFragment : Hilt_BehaviorFragment<BehaviorFragmentBinding>() {

    override fun getLayoutId() = R.layout.behavior_fragment
    override val viewModel: BehaviorViewModel by viewModels()

    override fun setupViews() {
        binding.toolbar.announceForAccessibility(getString(R.string.title_behavior_fragment))
        // Each new title string from uiState replaces the toolbar title while the view is started.
        collectWhenStarted(viewModel.uiState, viewLifecycleOwner) { title ->
            binding.toolbar.title = title
        }
        val tabs: ArrayList<BehaviorTabUI>
        
        // The user's staff flag is read once during setup, so a later change does not rebuild the
        // tabs. Positions shift with it: the activity log sits at position 2 for staff and at
        // position 1 otherwise.
        if (viewModel.authRepository.user.value.isStaff()) {
            tabs = ArrayList()
            tabs.add(BehaviorTabUI(R.string.student_overview, StudentOverviewFragment()))
            tabs.add(BehaviorTabUI(R.string.notes_tab_title, StudentNotesFragment()))
            tabs.add(BehaviorTabUI(R.string.activity_log_tab_title, BehaviorActivityLogFragment()))
        } else {
            tabs = ArrayList()
            tabs.add(BehaviorTabUI(R.string.student_overview, StudentOverviewFragment()))
            tabs.add(BehaviorTabUI(R.string.activity_log_tab_title, BehaviorActivityLogFragment()))
        }

        binding.viewPager.adapter = BehaviorPagerAdapter(this, tabs)
        // Swiping is turned off, so pages change only by tapping a tab.
        binding.viewPager.isUserInputEnabled = false
        // The mediator takes each title from the same list the pager adapter builds its pages
        // from, so titles and pages stay in step.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.setText(tabs[position].titleRes) }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Reads the newly selected tab's title aloud for screen-reader users.
                binding.viewPager.announceForAccessibility(tab.text)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    override fun onBindingReady() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    companion object {
        const val defaultTabIndex = 0
    }
}
