package com.branelor.classwork.ui

import androidx.fragment.app.viewModels
import app.core.common.AppUtilsKt
import app.core.common.NavigationViewModel
import app.classwork.list.ClassworkListAdapter
import classwork.ClassworkListCallback
import classwork.ClassworkTabListener
import classwork.LoadingCollector
import classwork.TitleCollector
import classworkbinding.ClassworkListFragmentBinding
import classworkbinding.ClassworkListFragmentBindingImpl
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import app.observer.ObserverAdapter

@AndroidEntryPoint
class ClassworkListFragment : Hilt_ClassworkListFragment<ClassworkListFragmentBinding>() {

    /**
     * This is lateinit, so setupViews depends on initData having run first.
     */
    lateinit var adapter: ClassworkListAdapter

    val viewModel: ClassworkListViewModel by viewModels()

    override fun getLayoutId() = R.layout.classwork_list_fragment

    override fun initData() {
        adapter = ClassworkListAdapter(viewModel)
    }

    override fun setupViews() {
        binding.assignmentsList.adapter = adapter
        // Both LiveData sources are observed with viewLifecycleOwner rather than the fragment
        // itself.
        viewModel.assignments.e(viewLifecycleOwner, ObserverAdapter(23, ClassworkListCallback(this, 0)))
        // The view model's searchFilterKeyOrder is used as the tab index. The ?. skips the call
        // when the lookup returns null.
        binding.tabLayout.i(viewModel.searchFilterKeyOrder)?.a()
        binding.tabLayout.a(ClassworkTabListener(0, this))
        viewModel.publishEmptyState.e(viewLifecycleOwner, ObserverAdapter(23, ClassworkListCallback(this, 1)))
        AppUtilsKt.collectWithLifecycle(viewModel.isLoading, viewLifecycleOwner, LoadingCollector(this, null))
        AppUtilsKt.collectWithLifecycle(
            viewModel.publishRoomsTopBarTitle,
            viewLifecycleOwner,
            TitleCollector(this, null)
        )
    }

    override fun bindViewModel() {
        // Sets the binding's view model variable and requests a rebind
        val bindingImpl = binding as ClassworkListFragmentBindingImpl
        bindingImpl.viewModel = viewModel
        synchronized(bindingImpl) {
            // The flag is OR-ed in, not assigned, so rebind flags that are already pending are
            // kept. The lock guards the read-modify-write.
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 0x20L
        }
        bindingImpl.d(46)
        bindingImpl.D()
    }

    override fun getBaseViewModel(): NavigationViewModel {
        return viewModel
    }
}
