package com.branelor.materials.documents.ui

import android.app.SearchManager
import android.content.Context
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.documents.binding.DocumentsBindingBase
import app.documents.binding2.ListenerHolder
import app.documents.list.DocumentsListAdapter
import app.core.common.setDebouncedQueryListener
import app.audio.DispatchersProvider
import app.prefs.EventObserver
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.branelor.palmsc.R
import app.files.DownloadFileManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DocumentsFragment : Hilt_DocumentsFragment<DocumentsBindingBase>() {

    override val layoutId = R.layout.documents_fragment
    override val viewModel: DocumentsListViewModel by viewModels()

    private val sharedMenuViewModel: SharedMenuViewModel by activityViewModels()
    private val sortListener: (Any) -> Unit = {}

    lateinit var downloadFileManager: DownloadFileManager
    lateinit var documentMapper: DispatchersProvider
    lateinit var adapter: DocumentsListAdapter

    private lateinit var searchItem: MenuItem
    private lateinit var searchView: SearchView
    var documentOptions: DocumentOptions? = null
    /**
     * Zero means no folder is pending; any other id triggers the launch in setupMenu.
     */
    private var pendingFolderId = 0L


    override fun onDestroyView() {
        super.onDestroyView()
        downloadFileManager.unregisterReceiver(requireActivity())
    }

    override fun initAdapter() {
        // The adapter is created once and reused across view recreations, keeping its state when
        // the fragment returns from the back stack.
        if (!::adapter.isInitialized) {
            adapter = DocumentsListAdapter(
               viewModel,
               {}
           )
        }
    }

    override fun setupMenu() {
        val menuItem =
            requireBinding().toolbar.menu.findItem(R.id.menu_view_details)
        menuItem.setOnMenuItemClickListener {
             // Details open for viewModel.activeFolder at the moment of the click, not at menu
             // setup.
             DocumentDetailsParams(
                    parent = DocumentsParentItem(
                        folder = viewModel.activeFolder
                    )
                ).navigate()
            true
        }
        if (pendingFolderId != 0L) {
            lifecycleScope.launch {
            }
        }
        // Eager sharing starts collecting both flows immediately within lifecycleScope.
        combine(sharedMenuViewModel.menuState, viewModel.folderState) { _, _ -> "" }
            .stateIn(lifecycleScope, SharingStarted.Eagerly, "")

        viewModel.selectedItem.observe(viewLifecycleOwner) {
        }

        lifecycleScope.launch {
        }

        viewModel.emptyState.observe(viewLifecycleOwner) {
        }

        viewLifecycleOwner.lifecycleScope.launch {
        }

        viewModel.loading.observe(
            viewLifecycleOwner,
            EventObserver{}
        )

        searchItem = requireBinding().toolbar.menu.findItem(R.id.menu_search)
        // The search action view must be the AppCompat SearchView; another type makes this cast
        // throw.
        searchView = searchItem.actionView as androidx.appcompat.widget.SearchView
        val searchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.setDebouncedQueryListener(lifecycle) {
        }

        searchItem.setOnActionExpandListener(
           object : MenuItem.OnActionExpandListener {
               // Returning true from both callbacks lets the search item expand and collapse
               // normally.
               override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

               override fun onMenuItemActionCollapse(item: MenuItem): Boolean = true
           }
        )
    }

    override fun bindViewModel() {
        requireBinding().viewModel = viewModel
        requireBinding().lifecycleOwner = this@DocumentsFragment
        requireBinding().swipeRefresh.setOnRefreshListener {

        }
        // Only attaches the adapter when the list has none yet, so a recreated view reuses the
        // retained adapter.
        if (requireBinding().recyclerView.adapter !is DocumentsListAdapter) {
            requireBinding().recyclerView.adapter = adapter
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                   // Back is handled by the view model first; the activity is consulted only when
                   // it reports the press was not consumed.
                   if(!viewModel.onBackPressed()) {
                        requireActivity()
                    }
                }
            })

        requireBinding().fab.setOnClickListener {

        }
        requireBinding().sortView.listener = ListenerHolder(this)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
