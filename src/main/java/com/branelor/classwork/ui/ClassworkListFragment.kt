/*
 * Shows the paged classwork list of the selected class, with filter tabs, a pull-to-refresh
 * indicator, the class's unread badge and the class title in the top bar. The base class calls
 * initData from onCreate, which builds the adapter around the view model. It later calls
 * setupViews once the view exists, and that attaches the adapter and subscribes to the view
 * model's LiveData and flows. All subscriptions use viewLifecycleOwner, so they end when the view
 * is destroyed even while the fragment and its view model live on.
 */
package com.branelor.classwork.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.classwork.binding.ClassworkListBinding
import app.classwork.list.ClassworkListAdapter
import app.classwork.list.ClassworkListObserver
import app.classwork.list.ClassworkTitleCoroutine
import app.classwork.list.TabSelectionHandler
import app.core.common.NavigationViewModel
import app.core.common.collectWhenStarted
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ClassworkListFragment : Hilt_ClassworkListFragment<ClassworkListBinding>() {

    lateinit var adapter: ClassworkListAdapter

    val viewModel: ClassworkListViewModel by viewModels()

    override fun getLayoutId() = R.layout.classwork_list_fragment

    override fun initData() {
        // The adapter is lateinit and is created here, in onCreate, which runs before
        // onViewCreated, so setupViews always finds it initialized.
        adapter = ClassworkListAdapter(viewModel)
    }

    override fun setupViews() {
        binding.assignmentsList.adapter = adapter
        viewModel.assignments.observe(viewLifecycleOwner) { ClassworkListObserver(0, this).invoke(it) }
        // The tab index is kept in the view model, so it survives view recreation. It is selected
        // before the listener is added below, so restoring it does not fire the listener. An index
        // with no tab gives null, and then no tab is selected.
        binding.tabLayout.getTabAt(viewModel.searchFilterKeyOrder)?.select()
        binding.tabLayout.addOnTabSelectedListener(TabSelectionHandler(0, this))
        // A null value means the selected class has no classwork badge, and it is ignored.
        viewModel.publishEmptyState.observe(viewLifecycleOwner) { if (it != null) ClassworkListObserver(1, this).invoke(it) }
        viewModel.isLoading.collectWhenStarted(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it }
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels the handler still running for an older title when a newer one
            // arrives.
            viewModel.publishRoomsTopBarTitle.collectLatest(ClassworkTitleCoroutine(this@ClassworkListFragment, null) as suspend (String) -> Unit)
        }
    }

    fun requireBinding(): ClassworkListBinding = binding

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun getBaseViewModel(): NavigationViewModel {
        return viewModel
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
