/*
 * Drives the sections menu screen. initData builds the two list adapters from this fragment's view
 * model and the activity-wide schools view model. setupViews attaches those adapters, registers
 * click listeners and LiveData observers, and bindViewModel gives the layout the sections view
 * model. Each listener and observer gets this fragment plus an integer that picks which of its
 * handlers runs. The adapters are lateinit, so initData must run before setupViews reads them, or
 * access throws.
 */
package com.branelor.app.main.menu.sections

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.branelor.palmsc.R
import app.core.common.NavigationViewModel
import app.databinding.SectionsMenuBinding
import app.holders.SectionsMenuAdapter
import app.holders.SectionsMenuClickListener
import app.holders.SectionsMenuObserver
import app.ui.click.MyOrganizationsAdapter

class SectionsMenuFragment : Hilt_SectionsMenuFragment<SectionsMenuBinding>() {
    /**
     * Scoped to this fragment, so it lives only as long as this fragment instance does.
     */
    val sectionsViewModel: SectionsMenuViewModel by viewModels()

    override fun getBaseViewModel(): NavigationViewModel =
        sectionsViewModel

    /**
     * Scoped to the hosting activity, so other fragments in that activity share this instance and
     * its schools list.
     */
    val schoolsViewModel: SchoolsMenuViewModel by activityViewModels()

    override fun getLayoutId(): Int =
        R.layout.sections_menu_fragment


    lateinit var adapter: SectionsMenuAdapter
    lateinit var organizationAdapter: MyOrganizationsAdapter

    var isExpanded = false

    override fun initData() {
        adapter = SectionsMenuAdapter(sectionsViewModel)
        organizationAdapter = MyOrganizationsAdapter(sectionsViewModel, schoolsViewModel)
    }

    override fun setupViews() {
        binding.secondaryList.adapter = adapter
        binding.primaryList.adapter = organizationAdapter
        // One listener instance serves both the dropdown label and the primary text, so those two
        // views share the action selected by 0.
        val clickListener = SectionsMenuClickListener(this, 0)
        binding.checkedLabel.setOnClickListener(clickListener)
        binding.primaryText.setOnClickListener(clickListener)
        // These observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // not stacked twice when the view is rebuilt.
        sectionsViewModel.currentSchool.observe(viewLifecycleOwner, SectionsMenuObserver(this, 0))
        sectionsViewModel.combinedState.observe(viewLifecycleOwner, SectionsMenuObserver(this, 1))
        schoolsViewModel.schools.observe(viewLifecycleOwner, SectionsMenuObserver(this, 2))
        // Any value posted to state, whatever it holds, pops this screen off the back stack; the
        // value itself is never read.
        sectionsViewModel.state.observe(viewLifecycleOwner) { findNavController().navigateUp() }
        binding.fabSecondary.setOnClickListener(SectionsMenuClickListener(this, 1))
        binding.secondaryText.setOnClickListener(SectionsMenuClickListener(this, 2))
    }

    override fun bindViewModel() {
        binding.viewModel = sectionsViewModel
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


}
