/*
 * Runs one of many zero-argument bodies, chosen by switchId, and each body casts receiver to the
 * type it expects. invoke sorts the ids into groups: some build a fresh page source and record it
 * on a view model's paging state, some run a side effect and return Unit, two return a parent
 * fragment, two run a directory move or a provider call, and the rest compute a device type, a
 * start timestamp, a user agent or a formatted log message. The instance holds only its two
 * constructor values. A receiver of the wrong type for its id fails at the cast with a
 * ClassCastException.
 */
package app.dining.ui

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.TelephonyManager
import androidx.lifecycle.ViewModelStoreOwner
import com.branelor.media.dining.ui.DiningViewModel
import com.branelor.media.events.ui.EventsFragment
import com.branelor.media.events.ui.EventsViewModel
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.media.sytalix.ui.FormsV2ListViewModel
import com.branelor.media.news.ui.NewsFragment
import com.branelor.media.news.ui.NewsViewModel
import com.branelor.media.notifications.ui.NotificationsViewModel
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.media.staff.ui.StaffViewModel
import com.branelor.pbis.behavior.BehaviorActivityLogFragment
import com.branelor.pbis.behavior.StudentOverviewFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import corefeature.FileLogMessage
import corefeature.LoggerHolder
import db.NewsRepository
import device.DeviceType
import diningdata.DiningRepository
import diningpaging.DiningPagingSource
import eventsdata.EventsRepository
import app.events.paging.EventsPagingSource
import features.FeatureHolder
import fileactions.FileMoveLambda
import fileops.FileOperations
import filesafety.SafeFileOps
import formspaging.FormsPagingSource
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import logcalls.LogCalls
import migration.MigrationTask
import migration.ProviderHolder
import androidx.navigation.fragment.NavHostFragment as NavExtensions
import ndk.NdkReport
import newspaging.NewsPagingSource
import notificationsdata.NotificationsRepository
import notifications.paging.NotificationsPagingSource
import pagingcore.PageSource
import persistence.FileReaderWriter
import queries.FilterState
import queries.QueryState
import rum.ActionHolder
import rum.HttpClient
import rum.ResourceHolder
import rum.ViewHolderInfo
import sdkcore.LogLevel
import sdkcore.LogTarget
import sdkcore.NotificationEvent
import secureprefs.SecurePreferencesEditor
import staffpaging.StaffPagingSource
import stateflows.FlowStateImpl
import stateflows.MutableFlowState
import timing.AppStartTime
import useragent.UserAgentProvider

// One class for many captured lambdas; switchId picks the body to run on receiver.
class DispatchLambda(val switchId: Int, val receiver: Any) : Lambda<Any>(0), () -> Any {

    /**
     * Serves ids 12 and 13. Any id other than 12 is treated as a StudentOverviewFragment receiver,
     * so calling this with an unrelated id fails at the cast.
     */
    fun requireParentOwner(): ViewModelStoreOwner {
        return when (switchId) {
            12 -> (receiver as BehaviorActivityLogFragment).requireParentFragment()
            else -> (receiver as StudentOverviewFragment).requireParentFragment()
        }
    }

    /**
     * Each paging branch reads its inputs from the receiver's pagingState, builds a new source
     * from them, and in most branches stores it back on the state. This lets the view model find
     * the live source later. The final else branch serves id 11 and any other id not listed here.
     */
    fun createViewModelState(): PageSource {
        return when (switchId) {
            0 -> {
                val state = (receiver as DiningViewModel).pagingState
                val repository = state.repository as DiningRepository
                val id = state.id as Long?
                val source = DiningPagingSource(repository, id)
                (state.sourceFlow as MutableFlowState as FlowStateImpl).update(source)
                source
            }
            2 -> {
                val state = (receiver as EventsViewModel).pagingState
                val repository = state.repository as EventsRepository
                val filter = state.filter as FilterState
                val query = state.query as String
                val id = state.id as Long?
                val source = EventsPagingSource(repository, filter, query, id)
                // Remembers the source just created, so a later call replaces it instead of adding
                // a second one.
                state.current = source
                source
            }
            // Unlike its siblings, this branch uses filter, query and api without casts, and the
            // constructor takes api first.
            4 -> {
                val state = (receiver as FormsV2ListViewModel).pagingState
                val filter = state.filter
                val query = state.query
                val api = state.api
                val source = FormsPagingSource(api, filter, query)
                state.current = source
                source
            }
            6 -> {
                val state = (receiver as NewsViewModel).pagingState
                val repository = state.repository as NewsRepository
                val query = state.query as QueryState
                val id = state.id as Long?
                val source = NewsPagingSource(repository, query, id)
                state.current = source
                source
            }
            // This branch returns a new source built only from the repository and does not assign
            // it to the paging state.
            7 -> {
                val repository = (receiver as NotificationsViewModel).pagingState.repository as NotificationsRepository
                NotificationsPagingSource(repository)
            }
            else -> {
                // Argument order matters here: StaffPagingSource takes query first and repository
                // second, which differs from the other branches.
                val state = (receiver as StaffViewModel).pagingState
                val query = state.query
                val repository = state.repository
                val filters = state.filters
                val id = state.id
                val searchText = state.searchText
                val source = StaffPagingSource(query, repository, filters, id, searchText)
                state.current = source
                source
            }
        }
    }

    /**
     * Serves the side-effect ids. invoke maps each of them to Unit after this returns. Any id not
     * matched here, which in practice means 19, is treated as a CountDownLatch and counted down
     * once.
     */
    fun runAction() {
        when (switchId) {
            1 -> {
                // Clearing the selected event with null is what this id is for. Ids 5 and 10 do
                // the same for the news filter and the staff selection.
                val model = (receiver as EventsFragment).eventsViewModel
                model.selectEvent(null)
            }
            3 -> {
                val formV2DetailsFragment = receiver as FormV2DetailsFragment
                // Reload runs before navigateUp, so the view model starts refreshing while the
                // fragment can still reach it.
                formV2DetailsFragment.getViewModel().reload()
                NavExtensions.findNavController(formV2DetailsFragment).navigateUp()
            }
            5 -> {
                (receiver as NewsFragment).getNewsViewModel().setSelectedFilter(null)
            }
            8 -> {
                // Ids 8 and 9 both set the same configure_settings_seen flag to true. They only
                // differ in which fragment and view model hold the preferences, so a user who
                // passes either screen is marked.
                val edit = (receiver as NotificationsSettingsFragment).getNotificationsViewModel().preferences.prefs.edit() as SecurePreferencesEditor
                edit.putBoolean("configure_settings_seen", true)
                edit.apply()
            }
            9 -> {
                val edit2 = (receiver as SettingsFragment).viewModel.sharedPreferencesManager.prefs.edit() as SecurePreferencesEditor
                edit2.putBoolean("configure_settings_seen", true)
                edit2.apply()
            }
            10 -> {
                (receiver as StaffFragment).viewModel.onStaffSelected(null)
            }
            14 -> {
                val streamsFragment = receiver as StreamsFragment
                val i = Build.VERSION.SDK_INT
                // On API 33 and later, notifications need a runtime permission, so the permission
                // launcher is used. Older levels open the system notification settings screen for
                // this package through the activity result launcher instead.
                if (i >= 33) {
                    streamsFragment.requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    val intent = Intent()
                    if (i >= 26) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                        intent.putExtra("android.provider.extra.APP_PACKAGE", streamsFragment.requireContext().getPackageName())
                    } else {
                        // Below API 26, the settings screen is given the package and uid through
                        // the app_package and app_uid extras in place of the 26+ package extra.
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                        intent.putExtra("app_package", streamsFragment.requireContext().getPackageName())
                        intent.putExtra("app_uid", streamsFragment.requireContext().getApplicationInfo().uid)
                    }
                    streamsFragment.activityResultLauncher.launch(intent)
                }
            }
            15 -> {
                val dialog = receiver as SelectionBottomSheetDialog
                val viewModel = dialog.getViewModel()
                // A search value that is not yet set arrives as null and is passed on as an empty
                // list, so onStaffSelected never receives null.
                val list = dialog.getViewModel().search.currentValue() as List<*>?
                viewModel.onStaffSelected(list ?: emptyList<Any>())
            }
            else -> {
                (receiver as CountDownLatch).countDown()
            }
        }
    }

    /**
     * Returns a user agent for id 18 and a US-locale formatted message for the other ids. Any id
     * not listed, including ids that invoke falls through with, is formatted as the view duration
     * message with a ViewHolderInfo receiver.
     */
    fun buildUserAgentOrMessage(): String {
        return when (switchId) {
            17 -> String.format(
                Locale.US,
                "Feature \"%s\" has no event receiver registered, ignoring event.",
                (receiver as FeatureHolder).feature.getName()
            )
            18 -> {
                val userAgentProvider = receiver as UserAgentProvider
                // A missing http.agent property becomes an empty string, and the filter then
                // strips control and non-ASCII characters.
                val property = System.getProperty("http.agent")
                // Keeps tabs and printable ASCII only
                var str = property?.filter { it == '\t' || (' ' <= it && it < '\u007f') } ?: ""
                // An all-blank result, for example a property made only of spaces or tabs, is
                // replaced by a built string from the SDK version and the system's OS version,
                // device model and build id.
                if (str.isBlank()) {
                    val systemInfo = userAgentProvider.systemInfo
                    val osVersion = systemInfo.osVersion()
                    val deviceModel = systemInfo.deviceModel()
                    val buildId = systemInfo.buildId()
                    str = "Datadog/" + userAgentProvider.sdkVersion + " (Linux; U; Android " + osVersion + "; " +
                        deviceModel + " Build/" + buildId + ")"
                }
                str
            }
            23 -> "Unable to clear the NDK crash report file: " + (receiver as NdkReport).reportFile.getAbsolutePath()
            24 -> String.format(
                Locale.US,
                "No RumMonitor for the SDK instance with name %s found, returning no-op implementation.",
                (receiver as NotificationEvent).getName()
            )
            26 -> String.format(
                Locale.US,
                "Attempting to start a new session on the last known view (%s) failed because that view has been disposed. ",
                (receiver as HttpClient).viewName
            )
            27 -> String.format(
                Locale.US,
                "The computed duration for your resource: %s was 0 or negative. In order to keep the resource event we forced it to 1ns.",
                (receiver as ResourceHolder).resourceName
            )
            28 -> {
                val actionHolder = receiver as ActionHolder
                String.format(
                    Locale.US,
                    "RUM Action (%s on %s) was dropped, because another action is still active for the same view",
                    actionHolder.actionType,
                    actionHolder.targetName
                )
            }
            else -> String.format(
                Locale.US,
                "The computed duration for the view: %s was 0 or negative. In order to keep the view we forced it to 1ns.",
                (receiver as ViewHolderInfo).viewName
            )
        }
    }

    /**
     * Id 20 moves every entry of srcDir into destDir and returns whether the migration can count
     * as done. Any other id, which means 21, delegates to the holder's provider with its argument.
     */
    fun migrateDirectory(): Boolean {
        return when (switchId) {
            20 -> {
                val migrationTask = receiver as MigrationTask
                val fileMover = migrationTask.fileMover
                val srcDir = migrationTask.srcDir
                val destDir = migrationTask.destDir
                val logger = fileMover.internalLogger
                val srcExists = SafeFileOps.existsSafely(srcDir, logger)
                val maintainer = LogTarget.MAINTAINER
                // Starts as true, so a source that does not exist is logged at INFO and counts as
                // success, since there is nothing to move.
                var moved = true
                if (!srcExists) {
                    LogCalls.log(fileMover.internalLogger, LogLevel.INFO, maintainer, FileLogMessage(srcDir, 8), null, false, 24)
                } else {
                    val srcIsDirectory = SafeFileOps.safeCall(srcDir, false, logger, FileOperations.isDirectoryCheck) as Boolean
                    val telemetry = LogTarget.TELEMETRY
                    val error = LogLevel.ERROR
                    // Once the source exists, success must be earned: a non-directory source, or a
                    // destination that cannot be created or is not a directory, leaves this false
                    // after an ERROR log to maintainer and telemetry.
                    moved = false
                    if (srcIsDirectory) {
                        var destReady = true
                        // A missing destination is created together with its parents. An existing
                        // destination must already be a directory.
                        if (!SafeFileOps.existsSafely(destDir, logger)) {
                            if (!SafeFileOps.mkdirsSafely(destDir, logger)) {
                                LogCalls.logToTargets(fileMover.internalLogger, error, listOf(maintainer, telemetry), FileLogMessage(srcDir, 10), null, 24)
                                destReady = false
                            }
                        } else if (!(SafeFileOps.safeCall(destDir, false, logger, FileOperations.isDirectoryCheck) as Boolean)) {
                            LogCalls.logToTargets(fileMover.internalLogger, error, listOf(maintainer, telemetry), FileLogMessage(destDir, 11), null, 24)
                            destReady = false
                        }
                        if (destReady) {
                            // A listing that fails gives an empty array, and all on an empty array
                            // is true. So an empty or unreadable source directory reports success.
                            val files = SafeFileOps.listFilesSafely(srcDir, logger) ?: arrayOf<File>()
                            // Stops at the first file that could not be moved
                            moved = files.all { file ->
                                val dest = File(destDir, file.getName())
                                // Each file keeps its name under destDir. For example,
                                // srcDir/a.log moves to destDir/a.log.
                                SafeFileOps.safeCall(file, false, logger, FileMoveLambda(22, dest)) as Boolean
                            }
                        }
                    } else {
                        LogCalls.logToTargets(fileMover.internalLogger, error, listOf(maintainer, telemetry), FileLogMessage(srcDir, 9), null, 24)
                    }
                }
                moved
            }
            else -> {
                val providerHolder = receiver as ProviderHolder
                providerHolder.provider.provide(providerHolder.argument)
            }
        }
    }

    /**
     * Dispatches switchId to the group helpers, and a few ids are handled inline. Ids 17, 18, 23,
     * 24, 26, 27, 28 and any id not listed here end in buildUserAgentOrMessage.
     */
    override fun invoke(): Any {
        return when (switchId) {
            0, 2, 4, 6, 7, 11 -> createViewModelState()
            // Results from runAction are replaced by Unit, because the function type must return a
            // value.
            1, 3, 5, 8, 9, 10, 14, 15, 19 -> {
                runAction()
                Unit
            }
            12, 13 -> requireParentOwner()
            16 -> {
                val loggerHolder = receiver as LoggerHolder
                val logger = loggerHolder.internalLogger
                // resolveContext is called on the holder before the reader-writer is built with
                // the holder's internal logger.
                loggerHolder.resolveContext()
                FileReaderWriter(logger)
            }
            20, 21 -> migrateDirectory()
            22 -> {
                val context = receiver as Context
                val systemService = context.getSystemService("uimode")
                val uiModeManager = systemService as? UiModeManager
                // A missing or non-UiModeManager service falls back to package features, and so
                // does a mode type other than 4. The device counts as a TV if it declares either
                // of the two named features.
                val isTv = if (uiModeManager != null && uiModeManager.currentModeType == 4) {
                    true
                } else {
                    val packageManager = context.packageManager
                    packageManager.hasSystemFeature("android.software.leanback") ||
                        packageManager.hasSystemFeature("com.google.android.tv")
                }
                if (isTv) {
                    DeviceType.TV
                } else {
                    val model = Build.MODEL
                    val lowerModel = model.lowercase(Locale.US)
                    // Model names are compared in lower case, so for example SM-T510 matches sm-t.
                    // A smallest screen width of 800dp or more also counts as a tablet, whatever
                    // the model.
                    if (lowerModel.contains("tablet", false) || lowerModel.contains("sm-t", false) ||
                        context.resources.configuration.smallestScreenWidthDp >= 800
                    ) {
                        DeviceType.TABLET
                    } else {
                        val lowerModel2 = model.lowercase(Locale.US)
                        // Below the tablet checks, a model name containing phone counts as mobile.
                        // So does a device with no TelephonyManager, or one reporting a phone type
                        // other than 0. For example, a device with smallest width 600 and phone
                        // type 0 ends as OTHER.
                        val isMobile = if (!lowerModel2.contains("phone", false)) {
                            val telephonyManager = context.getSystemService("phone") as? TelephonyManager
                            telephonyManager == null || telephonyManager.phoneType != 0
                        } else {
                            true
                        }
                        if (isMobile) DeviceType.MOBILE else DeviceType.OTHER
                    }
                }
            }
            25 -> {
                val startNanos: Long
                if (Build.VERSION.SDK_INT >= 24) {
                    // Process age in milliseconds is elapsed realtime minus the process start on
                    // the same clock. Subtracting it from nanoTime moves the start onto the
                    // nanoTime clock. For example, with nanoTime 10,000,000,000 and an age of
                    // 1,500 ms, the result is 8,500,000,000.
                    val uptimeMillis = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
                    startNanos = System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(uptimeMillis)
                } else {
                    // Before API 24 there is no process start time, so a stored fallback value is
                    // returned instead.
                    startNanos = AppStartTime.fallbackStartNanos
                }
                startNanos
            }
            else -> buildUserAgentOrMessage()
        }
    }
}
