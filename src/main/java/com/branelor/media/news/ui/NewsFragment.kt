/*
 * Shows the paged news list. The view model's paging flow feeds newsAdapter, and each adapter
 * load-state change is written back as loading, empty and failed flags on the view model that the
 * layout binds to. The toolbar starts a search or opens a filter selection sheet. District
 * changes, error data and filter picks each go to a NewsFragmentCallback with its own mode number
 * (0, 1 and 2).
 */
package com.branelor.media.news.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import com.branelor.palmsc.R
import app.core.common.NavigationViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.NewsFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.layouts.NewsAdapter
import app.layouts.NewsFragmentCallback
import app.attachments.AttachmentDialogs
import items.SchoolItem

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment<NewsFragmentBinding>() {

    lateinit var newsAdapter: NewsAdapter

    override fun getLayoutId(): Int = R.layout.news_fragment

    private val newsViewModel: NewsViewModel by viewModels()

    /**
     * Java callers see this as requireNewsViewModel().
     */
    @JvmName("requireNewsViewModel")
    fun getNewsViewModel(): NewsViewModel = newsViewModel

    fun requireBinding(): NewsFragmentBinding = binding

    /**
     * The base class receives this same view model as its NavigationViewModel.
     */
    override fun getBaseViewModel(): NavigationViewModel = newsViewModel

    override fun bindViewModel() {
        binding.model = newsViewModel
    }

    override fun beforeSetupViews() {
        newsAdapter = NewsAdapter(newsViewModel)
        // collectLatest cancels a running submitData when a newer PagingData arrives. The
        // view-lifecycle scope stops collecting when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            newsViewModel.newsArticles.collectLatest {
                newsAdapter.submitData(it)
            }
        }
    }

    override fun setupViews() {
        // Each district change reaches the callback in mode 0, only while the view is alive.
        newsViewModel.currentDistrict.observe(
            viewLifecycleOwner,
            NewsFragmentCallback(this, 0),
        )
        binding.apply {
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // The custom divider is applied only if the drawable resolves. Otherwise the default
            // divider is kept.
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
                dividerItemDecoration.setDrawable(it)
            }
            newsAdapter = NewsAdapter(newsViewModel)

            rvNews.apply {
                adapter = newsAdapter
                addItemDecoration(dividerItemDecoration)
            }

            toolbar.apply {
                menu
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.menu_search -> {
                            newsViewModel.searchNewsArticles()
                            true
                        }
                        // The filter item offers the section's filters; a pick narrows the list, the
                        // sheet's clear action shows all articles again.
                        R.id.news_menu_filter -> {
                            // A null filter list gives an empty sheet. The preselected id comes
                            // from errorData, or -1 when that is null. A pick is cast to
                            // SchoolItem, and its id goes to the callback in mode 2.
                            AttachmentDialogs.INSTANCE.showSelectionDialog(
                                childFragmentManager,
                                getString(R.string.filter),
                                newsViewModel.filterItems.value.orEmpty().map { SchoolItem(it.name, it.id) }.toTypedArray(),
                                newsViewModel.errorData.value?.id ?: -1L,
                                { item: Any? -> NewsFragmentCallback(this@NewsFragment, 2).onChanged((item as SchoolItem).id) },
                                { newsViewModel.setSelectedFilter(null) },
                            )
                            // Returning true marks the menu click as handled.
                            true
                        }
                        else -> false
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                newsAdapter.loadStateFlow.collectLatest {
                    // postValue delivers later on the main thread. itemCount is read when the
                    // state arrives, so a first refresh still loading reports empty = true and
                    // loading = true together.
                    newsViewModel.isNewsEmpty.postValue(newsAdapter.itemCount == 0)
                    val refresh = it.refresh
                    // Only refresh and append are checked; a prepend load does not set the loading
                    // flag.
                    newsViewModel.isLoading.value = refresh is LoadState.Loading || it.append is LoadState.Loading
                    // Only a refresh error counts as a failed load. Append errors leave the flag
                    // false.
                    newsViewModel.hasFailedToLoadNews.value = when {
                        refresh is LoadState.Error -> true
                        else -> false
                    }
                }
            }
            // errorData changes go to the callback in mode 1.
            newsViewModel.errorData.observe(
                viewLifecycleOwner,
                NewsFragmentCallback(this@NewsFragment, 1),
            )
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
