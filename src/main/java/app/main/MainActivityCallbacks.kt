/*
 * Handles one of several MainActivity callbacks, chosen by caseIndex. Each branch casts the
 * incoming value to the type it expects and then updates views, view-model state or navigation, so
 * passing a value of the wrong type for an index throws at the cast. The branches share state held
 * on activity.mainViewModel and activity.sharedMenuViewModel. Several of them run the same
 * sequence: setNotificationContent from the activity's intent extras, then navigateTo, then
 * handleRoomsMenu or submitNotificationContent. Any index outside 0 to 11 treats the value as a
 * NavOptionsBuilder.
 */
package app.main

import android.os.Build
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import badges.BadgeRecord
import app.badges.SubscribeBadgesJob
import app.classes.ClassFeatureType
import app.core.common.showSnackbarRes
import app.databinding.MainActivityBindingBase
import app.menu.FeatureMenuItem
import app.prefs.ErrorState
import app.prefs.LoadingState
import app.prefs.Resource
import app.prefs.SuccessState
import app.prefs.orFalse
import app.prefs.unboxLong
import domain.School
import com.branelor.app.main.activity.MainActivity
import com.branelor.app.main.menu.schools.di.SchoolsMenuBottomSheetDialog
import com.branelor.palmsc.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Callbacks for [MainActivity]; [caseIndex] selects which one this instance handles.
 */
class MainActivityCallbacks(
    private val activity: MainActivity,
    private val caseIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        when (caseIndex) {
            0 -> {
                val isVisible = t as Boolean
                val binding = activity.binding
                if (isVisible) {
                    // Showing is posted to the icon view's message queue, so it runs later on the
                    // UI thread, while hiding takes effect at once; 0 is View.VISIBLE and 8 is
                    // View.GONE throughout this class.
                    binding.iconView.post {
                        binding.iconView.visibility = 0
                        binding.avatarView.visibility = 0
                    }
                } else {
                    binding.iconView.visibility = 8
                    activity.binding.avatarView.visibility = 8
                }
            }
            1 -> {
                val message = t as Int
                val root = activity.binding.root
                root.showSnackbarRes(message, true)
            }
            2 -> {
                val menuItem = t as FeatureMenuItem
                val featureType = menuItem.type
                val state = activity.mainViewModel.authUserState.value
                // Any state other than SuccessState leaves loggedIn null, which the section choice
                // below handles the same way as false.
                val loggedIn = if (state is SuccessState) state.data as Boolean? else null
                // Without a logged-in user every section leads to the login screen.
                activity.navigateToSection(
                    (if (loggedIn.orFalse()) featureType else null) ?: ClassFeatureType.LOGIN
                )
            }
            3 -> {
                val schools = t as Array<School>
                val fragmentManager = activity.supportFragmentManager
                // A new bottom sheet is created and shown each time, tagged with its simple class
                // name.
                SchoolsMenuBottomSheetDialog().show(
                    fragmentManager,
                    SchoolsMenuBottomSheetDialog::class.simpleName
                )
            }
            4 -> {
                // This Resource decides rootLayout's visibility: success keeps it visible and
                // routes to content, loading hides it, and any other state disconnects badges.
                val res = t as Resource<*>?
                val l = activity.binding.rootLayout
                // The layout starts as visible; only LoadingState, or the -1 error while signed
                // in, changes it to gone.
                var visibility = 0
                if (res is SuccessState) {
                    // Only the first matching branch runs, and each one reads the notification
                    // extras from the intent; a missing extra becomes 0L or an empty string.
                    if (!activity.mainViewModel.canSubmitContent() &&
                        activity.mainViewModel.buttonsEnabledState.value.orFalse()
                    ) {
                        activity.mainViewModel.setNotificationContent(
                            activity.intent.getLongExtra("open_notifications_section", 0L),
                            activity.intent.getStringExtra("content") ?: "",
                            activity.intent.getStringExtra("content_type") ?: ""
                        )
                        activity.navigateTo()
                        activity.handleRoomsMenu()
                    } else if (activity.mainViewModel.roomsViewState.value &&
                        activity.mainViewModel.isSignedIn.value.orFalse()
                    ) {
                        activity.mainViewModel.setNotificationContent(
                            activity.intent.getLongExtra("open_notifications_section", 0L),
                            activity.intent.getStringExtra("content") ?: "",
                            activity.intent.getStringExtra("content_type") ?: ""
                        )
                        activity.navigateTo()
                        activity.mainViewModel.setRoomsView(true)
                        activity.sharedMenuViewModel.roomsMode.value = true
                        activity.mainViewModel.submitNotificationContent()
                    } else if (activity.mainViewModel.buttonsEnabledState.value.orFalse()) {
                        activity.mainViewModel.setNotificationContent(
                            activity.intent.getLongExtra("open_notifications_section", 0L),
                            activity.intent.getStringExtra("content") ?: "",
                            activity.intent.getStringExtra("content_type") ?: ""
                        )
                        activity.navigateTo()
                        activity.handleRoomsMenu()
                    }
                    // Badge subscription starts after every SuccessState, whichever routing branch
                    // ran, on the IO dispatcher in lifecycleScope, so it is cancelled when the
                    // activity is destroyed.
                    val bm = activity.badgesNotifier
                    val scope = activity.lifecycleScope
                    scope.launch(Dispatchers.IO, block = SubscribeBadgesJob(bm))
                } else if (res is LoadingState) {
                    visibility = 8
                } else {
                    // Badges are disconnected for every non-success, non-loading state, before the
                    // error code is checked.
                    activity.badgesNotifier.disconnectBadges()
                    val error = res!!
                    // A non-ErrorState counts as code 0, so only an ErrorState with errorCode -1
                    // leads to login; for example, errorCode 500 leaves navigation and the layout
                    // visible.
                    if ((if (error is ErrorState) error.errorCode else 0) == -1) {
                        activity.navigateToSection(ClassFeatureType.LOGIN)
                        // After the redirect to login, the layout is hidden for a signed-in user
                        // and shown otherwise.
                        visibility = if (activity.mainViewModel.isSignedIn.value.orFalse()) {
                            8
                        } else {
                            0
                        }
                    }
                }
                l.visibility = visibility
            }
            5 -> {
                val res = t as Resource<*>?
                if (res is SuccessState) {
                    // On success the terms-of-use destination opens with no arguments, options or
                    // extras; an ErrorState with code -1 pops the back stack instead, and any
                    // other state does nothing.
                    activity.navController.navigate(
                        R.id.termsOfUseFragment,
                        null,
                        null,
                        null
                    )
                } else {
                    val error = res!!
                    if ((if (error is ErrorState) error.errorCode else 0) == -1) {
                        activity.navController.popBackStack()
                    }
                }
            }
            6 -> {
                val school = t as School
                // The toggle switch shows the alias of the school that was received.
                activity.binding.toggleSwitch
                    .setOrganizationAlias(school.schoolAlias)
            }
            7 -> {
                val isRooms = t as Boolean
                // Both view models receive the same rooms flag, so the main screen and the shared
                // menu stay in step.
                activity.mainViewModel.setRoomsView(isRooms)
                activity.sharedMenuViewModel.roomsMode.value = isRooms
                if (isRooms) {
                    // The logged-in flag comes from authUserState's data, and a null state or null
                    // data counts as not logged in; combined with hasContent, this picks one of
                    // three outcomes: submit the content, clear a pending notificationAction
                    // instead of navigating, or start login.
                    if ((activity.mainViewModel.authUserState.value?.data as Boolean?).orFalse() &&
                        activity.mainViewModel.hasContent()
                    ) {
                        activity.mainViewModel.submitNotificationContent()
                    } else if ((activity.mainViewModel.authUserState.value?.data as Boolean?).orFalse() &&
                        !activity.mainViewModel.hasContent()
                    ) {
                        if (activity.mainViewModel.notificationAction.value != null) {
                            activity.mainViewModel.mutableNotificationAction.value = null
                        } else {
                            activity.navigateTo()
                            activity.handleRoomsMenu()
                        }
                        Timber.d("Is Logged IN: Examplesoft Switch")
                    } else if (!(activity.mainViewModel.authUserState.value?.data as Boolean?).orFalse()) {
                        // This marks that rooms were asked for before login; it is reset to false
                        // when rooms are turned off.
                        activity.pendingRoomsLogin = true
                        // The notification permission request exists only from API 33 on.
                        val launcher = if (Build.VERSION.SDK_INT >= 33) {
                            activity.activityResultLauncher
                        } else {
                            null
                        }
                        launcher?.launch("android.permission.POST_NOTIFICATIONS")
                        activity.navigateToSection(ClassFeatureType.LOGIN)
                    }
                } else {
                    // Turning rooms off restores the selected school in the view model's scope and
                    // applies the loaded state in the activity's scope; the two launches run
                    // independently, with no order between them.
                    activity.pendingRoomsLogin = false
                    val mvm = activity.mainViewModel
                    mvm.viewModelScope.launch(block = MainActivityRefreshLambda(mvm))
                    activity.lifecycleScope.launch { activity.applyLoadedStateCoroutine() }
                }
            }
            8 -> {
                // Any non-null Boolean triggers this, true or false alike; null does nothing.
                if ((t as Boolean?) != null) {
                    val mvm = activity.mainViewModel
                    val extras = activity.intent
                    mvm.setNotificationContent(
                        extras.getLongExtra("open_notifications_section", 0L),
                        extras.getStringExtra("content") ?: "",
                        extras.getStringExtra("content_type") ?: ""
                    )
                    val mvm2 = activity.mainViewModel
                    // When the view model is enabled and both the ward content type and the JSON
                    // are empty, a plain reload is enough.
                    if (mvm2.enabledState.value &&
                        mvm2.wardContentType.length == 0 &&
                        mvm2.wardContentJson.length == 0
                    ) {
                        mvm2.reloadData()
                    } else {
                        // In rooms view, a logged-in user refreshes the class selection before
                        // reloading, and a user who is not logged in reloads and, when
                        // notificationId is 0, selects -1; both return early, so the last
                        // reloadData runs only outside rooms view.
                        val roomsView = mvm2.roomsViewState
                        if (roomsView.value) {
                            val state = mvm2.authUserState.value
                            if ((state?.data as Boolean?).orFalse()) {
                                mvm2.classesRepository.refreshClassSelection()
                                mvm2.reloadData()
                                return
                            }
                        }
                        if (roomsView.value) {
                            val state = mvm2.authUserState.value
                            if (!(state?.data as Boolean?).orFalse()) {
                                mvm2.reloadData()
                                val id = mvm2.notificationId.unboxLong()
                                if (id == 0L) {
                                    mvm2.authRepository.select(-1)
                                }
                                return
                            }
                        }
                        mvm2.reloadData()
                    }
                }
            }
            9 -> {
                val visible = t as Boolean?
                val badgeView = activity.binding.badgeView
                // Only an explicit true shows the badge; false or null hides it.
                badgeView.visibility = if (visible == true) 0 else 8
            }
            10 -> {
                val badge = t as BadgeRecord
                val binding = activity.binding
                // The badge view shows the count from the received record.
                binding.badgeView.setBadgeCount(badge.count)
            }
            11 -> {
                val isRooms = t as Boolean
                if (isRooms) {
                    // The live event takes the same value as the incoming flag.
                    activity.mainViewModel.isOpenedByWardContentLiveEvent.value = true
                } else {
                    activity.mainViewModel.isOpenedByWardContentLiveEvent.value = false
                }
            }
            else -> {
                // Used as a navigation options block, this pops back to the graph's start
                // destination, leaving the start destination itself in place, and turns off
                // launchSingleTop.
                val options = t as NavOptionsBuilder
                options.launchSingleTop = false
                options.popUpTo(activity.navController.graph.findStartDestination().id) {}
            }
        }
    }
}
