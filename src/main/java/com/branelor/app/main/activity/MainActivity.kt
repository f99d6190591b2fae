package com.branelor.app.main.activity

import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.contains
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions

import app.badges.BadgeManager

import com.branelor.core.ui.SharedMenuViewModel

import com.branelor.palmsc.R

import androidx.activity.result.contract.ActivityResultContracts

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.MainActivityBindingBase

import app.classes.ClassFeatureType

import javax.inject.Inject

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch


import app.main.ChatNavigationTarget
import app.main.MainActivityCallbacks
import app.main.MainActivityStartupLambda
import app.main.repeatOnLifecycleCoroutine
import app.main.repeatOnStartedCoroutine
import app.main.showSectionsMenuCoroutine
import app.main.delayedClickCoroutine
import app.main.NavigationEventHandler
import app.main.NavigationListener

import app.managers.ManagerFunctions

import menu.MenuSection

import app.core.common.ReadyCheck
import app.core.common.collectWhenStarted
import app.core.common.showSnackbar

import app.prefs.EventObserver
import app.prefs.isPositive
import app.prefs.orFalse

@AndroidEntryPoint
class MainActivity :
    Hilt_MainActivity<MainActivityBindingBase>() {
    override fun getLayoutId() = R.layout.main_activity

    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    lateinit var navController: NavController

    @Inject
    lateinit var badgesNotifier: BadgeManager

    @Inject
    lateinit var tracker: ManagerFunctions

    private val primaryFragmentIds = listOf(
        R.id.homeFragment,
        R.id.valsaLinFragment,
        R.id.liveFeedFragment,
        R.id.newsFragment,
        R.id.eventsFragment,
        R.id.athleticsFragment,
        R.id.staffFragment,
        R.id.diningFragment,
        R.id.formsV2Fragment,
        R.id.formsFragment,
        R.id.notificationsFragment,
        R.id.pagesFragment,
        R.id.documentsFragment
    )

    private val secondaryFragmentIds = listOf(
        R.id.loginFragment,
        R.id.classworkListFragment,
        R.id.messagesFragment,
        R.id.streams_fragment,
        R.id.classInfoFragment,
        R.id.behaviorFragment,
        R.id.roomsFormsFragment
    )

    /**
     * Built from the primary list followed by the secondary list, so primary ids come first.
     */
    val topLevelFragmentIds = ArrayList<Int>().apply {
        addAll(primaryFragmentIds)
        addAll(secondaryFragmentIds)
    }

    val mainViewModel: MainActivityViewModel by viewModels()

    val sharedMenuViewModel: SharedMenuViewModel by viewModels()

    private val navArguments = Bundle()

    var isRedirectPending = false

    // A rooms switch waiting for the sign-in to finish.
    var pendingRoomsLogin = false

    // True keeps the menu tab hidden whatever the screen state (UiStateCollector kind 4).
    var hideMenu = false

    override fun setupViews() {
        // Clearing the window background avoids drawing it under the fragment content.
        window.setBackgroundDrawable(null)
        navController = (supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        // The media graph is set before any observer below can navigate, since every navigate call
        // needs a graph.
        navController.setGraph(R.navigation.media_navigation_graph)
        // The delayed startup job runs once per startup, only for a signed-in user whose startup
        // has not been handled yet. It uses viewModelScope, so it survives a configuration change.
        if (mainViewModel.isUserSignedIn() && !mainViewModel.hasContent()) {
            mainViewModel.viewModelScope.launch { delayedClickCoroutine() }
        }
        binding.toggleSwitch.setSwitchChangedListener(MainActivityCallbacks(this, 7))
        mainViewModel.toastMessage.observe(this, MainActivityCallbacks(this, 8))
        mainViewModel.roomsBadgeVisible.observe(this, MainActivityCallbacks(this, 9))
        mainViewModel.selectedClassBadge.observe(this, MainActivityCallbacks(this, 10))
        sharedMenuViewModel.roomsMode.observe(this, MainActivityCallbacks(this, 11))
        navController.addOnDestinationChangedListener(NavigationListener(this))
        lifecycleScope.launch { repeatOnStartedCoroutine() }
        lifecycleScope.launch { repeatOnLifecycleCoroutine() }
        lifecycleScope.launch(block = MainActivityStartupLambda(this))
        mainViewModel.subscribeState.observe(this, MainActivityCallbacks(this, 0))
        mainViewModel.mutableRoomsLoading.observe(this, MainActivityCallbacks(this, 1))
        // Chat permission updates are only collected while the activity is at least started.
        mainViewModel.sectionUpdates.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).distinctUntilChanged()
            .onEach { section -> navigateToTab(section.tab) }.launchIn(lifecycleScope)
        mainViewModel.navigateToRooms.observe(this, EventObserver(MainActivityCallbacks(this, 2)))
        mainViewModel.notificationAction.collectWhenStarted(this) { event -> NavigationEventHandler(this, null).invoke(event, null) }
        // The menu button (MainActivityBinding.onClick) sends OpenSections while the rooms side is shown
        // (the class sections: the rooms menu) and OpenRooms while the media side is (the school's sections menu).
        mainViewModel.sectionEvents.collectWhenStarted(this) { navigateTo(R.id.rooms_menu_nav_graph, navigateToRooms = false) }
        mainViewModel.roomsEvents.collectWhenStarted(this) { showSectionsMenuCoroutine() }
        mainViewModel.openSchoolsMenu.observe(this, MainActivityCallbacks(this, 3))
        binding.actionButton.setOnClickListener { mainViewModel.openSchools() }
        mainViewModel.authUserState.observe(this, MainActivityCallbacks(this, 4))
        mainViewModel.authRepository.navigateToTerms.observe(this, MainActivityCallbacks(this, 5))
        mainViewModel.currentSchoolState.asLiveData().observe(this, MainActivityCallbacks(this, 6))
    }

    override fun bindViewModel() {
        binding.viewModel = mainViewModel
    }

    companion object {
        const val defaultCode = 0
    }

    /**
     * This toggles: an open rooms menu is closed, otherwise the rooms menu graph is opened.
     */
    fun handleRoomsMenu() {
        if (navController.currentDestination?.parent?.id == R.id.rooms_menu_nav_graph) {
            navController.popBackStack()
        } else {
            navigateTo(R.id.rooms_menu_nav_graph)
        }
    }

    fun navigateToSection(classFeatureType: ClassFeatureType) {
        // Login leaves the rooms graph through the tab-style reset, and every other section opens
        // inside rooms.
        if (classFeatureType == ClassFeatureType.LOGIN) {
            navigateToDestination(R.id.login_nav_graph)
        } else {
            navigateTo(
                when (classFeatureType) {
                    ClassFeatureType.MESSAGES -> R.id.messages_nav_graph
                    ClassFeatureType.CLASSWORK -> R.id.classwork_list_nav_graph
                    ClassFeatureType.MATERIALS -> R.id.documents_nav_graph
                    ClassFeatureType.STREAMS -> R.id.streams_nav_graph
                    ClassFeatureType.CLASS_INFO -> R.id.class_info_nav_graph
                    ClassFeatureType.BEHAVIOR -> R.id.behavior_nav_graph
                    ClassFeatureType.FORMS -> R.id.rooms_forms_nav_graph
                    else -> {
                        Toast.makeText(
                            this,
                            String.format(getString(R.string.section_not_supported)),
                            Toast.LENGTH_SHORT
                        ).show()
                        R.id.streams_fragment
                    }
                }
            )
        }
    }

    fun navigateToTab(tab: MenuSection) {
        val tabDestinationId = when (tab) {
            MenuSection.Home -> R.id.homeFragment
            MenuSection.LiveFeed -> R.id.liveFeedFragment
            MenuSection.News -> R.id.news_nav_graph
            MenuSection.Feed -> R.id.valsaLinFragment
            MenuSection.Events -> R.id.events_nav_graph
            MenuSection.Athletics -> R.id.athletics_nav_graph
            MenuSection.Staff -> R.id.staff_nav_graph
            MenuSection.Dining -> R.id.dining_nav_graph
            MenuSection.Notifications -> R.id.notifications_nav_graph
            MenuSection.Documents -> R.id.documents_nav_graph
            MenuSection.Pages -> R.id.pages_nav_graph
            MenuSection.Forms -> R.id.forms_nav_graph
            MenuSection.SytaLix -> R.id.action_global_forms_v2_nav_graph
            else -> {
                binding.root.showSnackbar(getString(R.string.section_not_supported))
                R.id.homeFragment
            }
        }

        // Switch back to the media graph when the tab isn't part of the current one
        if (tabDestinationId !in navController.graph) {
            navController.setGraph(R.navigation.media_navigation_graph)
        }
        navigateToDestination(tabDestinationId)
        // Any fragment added outside the nav controller under the stored tag is removed after the
        // tab switch so it does not stay layered over the new tab.
        popFragmentBackStack()
    }

    fun navigateTo(
        directionsDestinationId: Int? = null,
        bundle: Bundle? = null,
        navigateToRooms: Boolean = true
    ) {
        // navigateToRooms defaults to true, so every caller first lands on the rooms graph and
        // then, if given, on the target inside it.
        if (navigateToRooms) {
            navController.navigate(
                R.id.rooms_navigation_graph,
                null,
                navOptions(MainActivityCallbacks(this, 12)),
                null
            )
        }
        directionsDestinationId?.let {
            navController.navigate(directionsDestinationId, bundle, null, null)
        }
    }

    fun popFragmentBackStack(): Boolean {
        // An empty or unmatched tag finds no fragment and returns false. On a match the tag is
        // reset to "" so the same fragment is not removed twice.
        supportFragmentManager.findFragmentByTag(mainViewModel.searchQuery.value)?.let { fragment ->
            supportFragmentManager.beginTransaction().remove(fragment).commit()
            mainViewModel.mutableSearchQuery.value = ""
            return true
        }
        return false
    }

    fun navigateToDestination(destination: Int) {
        // Navigation is skipped when the id is not valid or is already the current destination, so
        // tapping the open tab does not rebuild it. A null current destination also skips it.
        val currentDestination = navController.currentDestination?.takeIf { destination.isPositive() && it.id != destination }
        currentDestination?.let {
            // Clearing back to the main graph root before navigating, then popping up to it
            // inclusively with single top, leaves only the new destination on the stack, so Back
            // from a tab does not walk through earlier tabs.
            navController.popBackStack(
                destinationId = R.id.main_navigation_graph,
                inclusive = false,
                saveState = false
            )
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.main_navigation_graph, true)
                .build()

            // navArguments is one shared Bundle that this class never fills, so every tab opens
            // with the same empty arguments.
            navController.navigate(destination, navArguments, options, null)
        }
    }

    override fun onBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host)
        val navFragment = navHostFragment?.childFragmentManager?.fragments?.lastOrNull()
        when {
            // Back on the terms screen counts as declining, and the default back handling is not
            // called.
            navController.currentDestination?.id == R.id.termsOfUseFragment ->
                mainViewModel.authRepository.declineTermsOfUse()
            navController.currentDestination?.id == R.id.loginFragment &&
                mainViewModel.enabledState.value -> {
                super.onBackPressed()
            }
            // Without media, the login and streams screens are the root, so Back closes the
            // activity unless an overlay fragment was removed.
            navController.currentDestination?.id == R.id.loginFragment &&
                !mainViewModel.enabledState.value -> {
                if (!popFragmentBackStack()) finish()
            }
            navController.currentDestination?.id == R.id.streams_fragment &&
                !mainViewModel.enabledState.value -> {
                if (!popFragmentBackStack()) finish()
            }
            // popFragmentBackStack runs first and short-circuits, so a tagged overlay fragment is
            // closed before the nav stack is touched. A visible ReadyCheck fragment can veto the
            // back press by returning false from isReady.
            !popFragmentBackStack() &&
                (navFragment !is ReadyCheck || navFragment.isReady()) -> {
                // Nothing left to pop outside the start destinations
                if (navController.previousBackStackEntry == null &&
                    navController.currentDestination?.id !in listOf(R.id.homeFragment, R.id.valsaLinFragment, R.id.streams_fragment)
                ) {
                    finish()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onDestroy() {
        // The badge manager is released before super.onDestroy while the activity still holds it.
        badgesNotifier.disconnectBadges()
        super.onDestroy()
    }

    override fun onResume() {
        // Chat is reopened on resume only when signed in, chat is enabled and no open-chat event
        // is already pending. Otherwise the chat state is refreshed everywhere except the login
        // graph.
        if (mainViewModel.isSignedIn.value.orFalse() &&
            mainViewModel.roomsViewState.value &&
            mainViewModel.notificationAction.value == null
        ) {
            mainViewModel.onAction(ChatNavigationTarget.CHAT)
        } else {
            val currentDestinationFragmentId = navController.currentDestination?.id
            if (currentDestinationFragmentId != R.id.login_nav_graph) {
                mainViewModel.onAction(ChatNavigationTarget.STREAM)
            }
        }
        // super.onResume runs after the navigation target is chosen, so the target is queued
        // before the resumed observers deliver.
        super.onResume()
    }

    /**
     * A missing notification id becomes 0 and missing content strings become "", so the view model
     * always receives non-null values.
     */
    override fun beforeSetupViews() {
        mainViewModel.setNotificationContent(
            intent.getLongExtra("open_notifications_section", 0L),
            intent.getStringExtra("content") ?: "",
            intent.getStringExtra("content_type") ?: ""
        )
    }
}
