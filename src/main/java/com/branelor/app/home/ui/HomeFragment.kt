/*
 * Builds the home screen: it binds HomeViewModel to the layout, then setupViews observes the
 * current school to load the avatar and the paired sections to fill a horizontal list. A section
 * tap goes through navigate to HomeViewModel.openSection, not straight to the navigation
 * controller. The result launchers are field initialisers because registerForActivityResult must
 * run before the fragment is started.
 */
package com.branelor.app.home.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.navigation.NavDirections

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load
import coil.transform.CircleCropTransformation

import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.palmsc.R

import app.core.common.NavigationViewModel
import app.core.common.areNotificationsEnabled

import androidx.activity.result.contract.ActivityResultContracts

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.HomeScreenBinding

import app.home.feed.ValsaLinAdapter as HomeFeedAdapter
import app.home.feed.HomeFeedScreen
import app.home.feed.HomeFragmentCallback

import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment<HomeScreenBinding>(),
    HomeFeedScreen {

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance.
     */
    val sharedMenuViewModel: SharedMenuViewModel by activityViewModels()

    val homeViewModel: HomeViewModel by viewModels()

    lateinit var adapter: HomeFeedAdapter

    /**
     * Permission request launcher; its result reaches HomeFragmentCallback with tag 0.
     */
    private val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), HomeFragmentCallback(this, 0))

    /**
     * Settings-screen launcher; its result reaches HomeFragmentCallback with tag 1.
     */
    private val getContentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeFragmentCallback(this, 1))

    override fun getBaseViewModel(): NavigationViewModel = homeViewModel

    override fun getLayoutId(): Int = R.layout.home_fragment


    override fun bindViewModel() {
        binding.apply {
            viewModel = homeViewModel
        }
    }

    override fun setupViews() {
        homeViewModel.currentSchool.observe(viewLifecycleOwner) {
            binding.avatarView.load(it?.avatarUrl) {
                error(R.drawable.ic_default_account_small)
                placeholder(R.drawable.ic_default_account_small)
                avatarLoadObserver(binding.avatarView) {
                    // Requests twice the small avatar dimension, so a 48 px dimension loads the
                    // image at 96 px.
                    val size = resources.getDimensionPixelSize(R.dimen.avatar_size_small) * 2
                    size(size)
                    // Here it is the Boolean given by avatarLoadObserver, not the school; only
                    // when it is true is the image cropped to a circle.
                    if (it) {
                        transformations(CircleCropTransformation())
                    }
                }
            }
        }
        // Read the notification state up front; the coroutine only gets the result
        val notificationsEnabled = NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled
        lifecycleScope.launch {
            // The dialog opens only when notifications were off at setup; confirming it calls
            // goToSettings.
            if (!notificationsEnabled) {
                AppMessages.showNotificationsRequestDialog(requireContext()) { goToSettings() }
            }
        }

        homeViewModel.mappedSections.observe(viewLifecycleOwner) {
            when {
                // Only the empty group is shown; the recycler keeps whatever adapter it already
                // had.
                it.isEmpty() -> binding.emptyGroup.visibility = VISIBLE
                else -> {
                    binding.emptyGroup.visibility = GONE
                    binding.categoriesRecycler.apply {
                        // Inside apply, adapter and layoutManager are the RecyclerView's
                        // properties, not this fragment's field; a new adapter is built on every
                        // emission.
                        adapter = SectionSelectionAdapter(it,
                            { section ->
                                val action = HomeFragmentDirections.sectionSelection(section)
                                navigate(action)
                            }, false
                        )
                        layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    }
                }
            }
        }

        // Pull to refresh reports to HomeFragmentCallback with tag 2.
        binding.refreshLayout.setOnRefreshListener(HomeFragmentCallback<Unit>(this, 2))

        binding.avatarView.setOnClickListener {
            tryToNavigate(
                HomeFragmentDirections.toDrawerFragment()
            )
        }
    }

    /**
     * From API 33 asks for the notification permission; older versions open the app's notification
     * settings. Either way the result comes back to HomeFragmentCallback.
     */
    private fun goToSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions need
            // the settings screen.
            pickPhotoLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            // EXTRA_APP_PACKAGE makes the settings screen open on this app's own page.
            getContentLauncher.launch(intent)
        }
    }

    private fun navigate(directions: NavDirections) = homeViewModel.openSection(directions)

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
