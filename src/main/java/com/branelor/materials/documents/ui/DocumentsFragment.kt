/*
 * Browses a tree of document folders for DocumentsListViewModel. It covers a list adapter,
 * breadcrumbs, search, swipe-to-refresh, back navigation through the folder stack, and opening
 * details for the active folder. Most UI reactions go to DocumentsFragmentHandler, with a mode
 * number choosing the branch. initData creates the adapter once. setupViews wires the menu and the
 * observers. bindViewModel binds the layout, the refresh actions and the back handling. The
 * download manager's receiver is unregistered when the view is destroyed.
 */
package com.branelor.materials.documents.ui

import android.app.SearchManager
import android.content.Context
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.asLiveData
import app.core.common.NavigationViewModel
import app.documents.binding.DocumentsBindingBase
import app.documents.binding2.ActionDocumentsFragmentToDocumentDetailsFragment
import app.documents.binding2.DocumentsFragmentHandler
import app.documents.binding2.DocumentsFragmentObserver
import app.documents.binding2.DocumentsRepeatOnStarted
import app.documents.binding2.FolderRefreshCoroutine
import app.documents.binding2.MenuCollapseListener
import app.documents.binding2.ToolbarTitleCoroutine
import app.documents.list.DocumentsListAdapter
import app.core.common.setDebouncedQueryListener
import app.prefs.EventObserver
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.materials.documents.ui.models.DocumentOptions
import app.documents.events.DocumentOptionsEvent
import com.branelor.palmsc.R
import app.files.DownloadFileManager
import mappers.DocumentMapper
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DocumentsFragment : Hilt_DocumentsFragment<DocumentsBindingBase>() {

    override fun getLayoutId() = R.layout.documents_fragment
    val listViewModel: DocumentsListViewModel by viewModels()

    override fun getBaseViewModel(): NavigationViewModel = listViewModel

    val sharedMenuViewModel: Lazy<SharedMenuViewModel> = activityViewModels()
    /**
     * Sort events from option sheets go to handler mode 1.
     */
    val sortListener: (DocumentOptionsEvent) -> Unit = DocumentsFragmentHandler(this, 1)

    lateinit var downloadFileManager: DownloadFileManager
    lateinit var documentMapper: DocumentMapper
    /**
     * This only forwards documentMapper, so reading it before injection throws just as the
     * lateinit does.
     */
    val mapper: DocumentMapper
        get() = documentMapper
    lateinit var adapter: DocumentsListAdapter
    /** The document the last options event was about; downloads and messages name it. */
    lateinit var selectedDocument: DocumentOptions

    private lateinit var searchItem: MenuItem
    private lateinit var searchView: SearchView
    var documentOptions: DocumentOptions? = null
    /**
     * Zero means no folder is pending, and setupMenu then skips the folder refresh.
     */
    var pendingFolderId = 0L


    override fun onDestroyView() {
        super.onDestroyView()
        downloadFileManager.unregisterReceiver(requireActivity())
    }

    override fun initData() {
        initAdapter()
    }

    override fun setupViews() {
        setupMenu()
    }

    fun initAdapter() {
        // The fragment can outlive its view. This guard keeps the same adapter, and its list,
        // across view recreation.
        if (!::adapter.isInitialized) {
            adapter = DocumentsListAdapter(
               listViewModel,
               DocumentsFragmentHandler(this, 3)
           )
        }
    }

    fun setupMenu() {
        binding.toolbar.inflateMenu(R.menu.documents_menu)
        binding.toolbar.setNavigationOnClickListener { listViewModel.navigateUp() }
        val menuItem =
            binding.toolbar.menu.findItem(R.id.menu_view_details)
        menuItem.setOnMenuItemClickListener {
             // The details screen gets the active folder's id as a string.
             listViewModel.navigate(
                    ActionDocumentsFragmentToDocumentDetailsFragment(
                        listViewModel.activeFolder.folderId.toString()
                    )
                )
            true
        }
        // The folder refresh is launched only when a non-zero folder id is pending.
        if (pendingFolderId != 0L) {
            lifecycleScope.launch {
                FolderRefreshCoroutine(this@DocumentsFragment)
            }
        }
        combine(sharedMenuViewModel.value.menuState, listViewModel.folderStackState) { _, _ -> "" }
            .stateIn(lifecycleScope, SharingStarted.Eagerly, "")

        listViewModel.currentFolderState.observe(viewLifecycleOwner) {
            DocumentsFragmentHandler(this, 5).invoke(it)
        }

        lifecycleScope.launch {
            ToolbarTitleCoroutine(false, "", this@DocumentsFragment)
            // The list is loaded only when the folder stack is empty. A recreated view with
            // folders already open keeps its current folder.
            if (listViewModel.folderStackState.value.isEmpty()) listViewModel.refresh()
        }

        listViewModel.emptyState.asLiveData().observe(viewLifecycleOwner) {
            // The status text shows only while emptyState is true.
            binding.statusText.visibility = if (it) android.view.View.VISIBLE else android.view.View.GONE
        }
        // The list shows the view model's entries: the current folder's, or the search results.
        listViewModel.documents.asLiveData().observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Loading, error and done messages of the list go through the handler's state branch.
        listViewModel.uiState.observe(viewLifecycleOwner) { state ->
            state.data?.let { DocumentsFragmentHandler(this, 6).invoke(it) }
        }

        // This scope belongs to the view lifecycle, so the work is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            DocumentsRepeatOnStarted(this@DocumentsFragment)()
        }

        listViewModel.loading.observe(
            viewLifecycleOwner,
            EventObserver{ DocumentsFragmentHandler(this, 4).invoke(it) }
        )

        searchItem = binding.toolbar.menu.findItem(R.id.menu_search)
        // The cast fails if the search item's action view is not an AppCompat SearchView.
        searchView = searchItem.actionView as androidx.appcompat.widget.SearchView
        val searchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        // Queries are debounced and tied to the fragment's lifecycle. Each query goes to handler
        // mode 0.
        searchView.setDebouncedQueryListener(lifecycle) {
            DocumentsFragmentHandler(this, 0).invoke(it)
        }

        // Expanding and collapsing the search item is handled by MenuCollapseListener in mode 0.
        searchItem.setOnActionExpandListener(MenuCollapseListener(this, 0))
    }

    override fun bindViewModel() {
        binding.viewModel = listViewModel
        binding.lifecycleOwner = this@DocumentsFragment
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once. The reload runs with forceReload true and
            // showProgress false.
            binding.swipeRefresh.isRefreshing = false
            listViewModel.refresh(forceReload = true, showProgress = false)
        }
        // The adapter is assigned only if the RecyclerView does not already hold a
        // DocumentsListAdapter.
        if (binding.recyclerView.adapter !is DocumentsListAdapter) {
            binding.recyclerView.adapter = adapter
        }
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. A new one is
        // added each time bindViewModel runs.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                   // When the view model does not consume the press, for example at the root
                   // folder, the callback disables itself and re-dispatches the press. The next
                   // handler, such as the activity, then receives it.
                   if(!listViewModel.onBackPressed()) {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            })

        binding.fab.setOnClickListener {
            // The button calls refresh with its default arguments.
            listViewModel.refresh()
        }
        // Breadcrumb clicks go to DocumentsFragmentObserver with this fragment.
        binding.rcBreadCrumbView.onCrumbClickListener = DocumentsFragmentObserver(this)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
