/*
 * Dispatches one zero-argument call to one of many small factories or callbacks, chosen by caseId,
 * and casts target to the type that case expects. invoke is the entry point. Cases that build
 * paging sources go to createSource, and cases that only cause a side effect go to cleanup and
 * return Unit. All three methods switch on the same caseId, so an id must be handled consistently
 * in invoke and in the helper it delegates to. Any id that invoke does not list falls through to
 * cleanup, whose own fallback treats target as a DiningFragment.
 */
package app.callbacks

import android.app.Activity
import android.database.sqlite.SQLiteOpenHelper
import androidx.navigation.fragment.NavHostFragment
import athletics.AthleticsPagingSource
import bindings.SwitchBinding
import buffers.Buffer
import chatdata.ChatPagingSource
import com.branelor.app.home.combined.ui.ValsaLinViewModel
import com.branelor.app.livefeed.ui.LiveFeedFragment
import com.branelor.app.main.menu.schools.di.SchoolsMenuBottomSheetDialog
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment
import com.branelor.chat.ui.MessagesListViewModel
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.imageeditor.ImageEditorActivity
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.branelor.media.athletics.ui.AthleticsViewModel
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.palmsc.R
import documents.OpenDocumentAction
import errors.Unreachable
import feed.CombinedFeedPagingSource
import holders.RefHolder
import instances.SharedInstance
import java.io.File
import java.math.BigInteger
import jobs.CancellableTask
import kotlin.jvm.internal.Lambda
import app.auth.coroutines.LoginWebViewClient
import navfragment.DialogNavigator
import navfragment.FragmentNavigator
import navigation.GraphInflater
import navigation.NavBackStackEntryState
import app.navigation.state.NavController
import navigation.NavHostController
import navigation.NavStoreViewModel
import owners.OwnerSupport
import paging.CachedEventFlow
import paging.InsertEvent
import paging.InvalidatableSource
import paging.InvalidationCallback
import paging.LoadType
import paging.PageSnapshot
import paging.PageSource
import paging.PagingEventSource
import paging.PagingSignals
import paging.SourceWrapper
import sinks.Sinks
import sqlite.DatabaseOpenHelper
import sqlite.OpenHelperImpl
import text.TextUtil
import uploads.CountingSink
import uploads.UploadBody
import utils.DateUtils
import versions.Version
import viewmodel.ModelProvider

/**
 * Function0 that runs one of several small factories or callbacks, chosen by [caseId],
 * on [target].
 */
class FactoryLambda(@JvmField val caseId: Int, @JvmField val target: Any?) : Lambda<Any?>(0),
        Function0<Any?> {

    /**
     * Builds a paging source for cases 15, 20 and 22; every other id, 28 included, reaches the
     * athletics branch. s starts empty and serves as the default value in branch 22 and in the
     * fallback.
     */
    fun createSource(): PageSource {
        var s = ""
        when (caseId) {
            15 -> {
                val factory = (target as ValsaLinViewModel).feedSourceFactory
                val sectionId = factory.sectionId
                val date = DateUtils.toMillis(factory.date)
                val repository = factory.repository
                val source = CombinedFeedPagingSource(repository, sectionId, date)
                // The factory holds the source it built most recently; each call replaces it.
                factory.source = source
                return source
            }

            20 -> {
                val repository = (target as MessagesListViewModel).chatRepository
                val classId = repository.classStore.selectedClass.value.data.id
                val dao = repository.chatDao
                val query = androidx.room.RoomSQLiteQuery.A(1,
                        "select * from chats where class_id = ? ORDER BY last_message_send_at DESC")
                // With no class selected the parameter is bound to SQL NULL, and "class_id = NULL"
                // is never true in SQL, so the source then yields no chats.
                if (classId == null) {
                    query.bindNull(1)
                } else {
                    query.bindString(1, classId)
                }
                val db = dao.db
                val tables = arrayOf("ParticipantChatThreadCrossRef", "ParticipantEntity", "chats")
                return ChatPagingSource(dao, query, db, tables, 0)
            }

            22 -> {
                val model = target as MessagesThreadViewModel
                val repository = model.messageRepository
                val id = model.currentThread.value?.id
                // A missing thread id leaves s at its empty starting value, so the query is bound
                // to that string rather than to NULL.
                if (id != null) {
                    s = id
                }
                val dao = repository.messageDao
                val query = androidx.room.RoomSQLiteQuery.A(1,
                        "SELECT * FROM MessageEntity WHERE chat_thread_id == ? ORDER BY status ASC, created_at DESC ")
                query.bindString(1, s)
                val db = dao.db
                val tables = arrayOf("ParticipantEntity", "ReadReceiptEntity", "MessageEntity")
                return ChatPagingSource(dao, query, db, tables, 1)
            }

            else -> {
                val factory = (target as AthleticsViewModel).sourceFactory
                val filterIds = factory.filterIds
                val helper = factory.helper
                // A non-empty id list becomes a bracketed, comma-separated string, e.g. ids 4 and
                // 7 give "[4,7]"; an empty list passes s through unchanged.
                val filter = if (!filterIds.isEmpty()) filterIds.joinToString(",", "[", "]") else s
                val query = factory.query
                val api = factory.api
                val source = AthleticsPagingSource(api, helper, filter, query)
                factory.source = source
                return source
            }
        }
    }

    /**
     * Runs the side-effect-only cases; each branch returns nothing, and invoke returns that Unit
     * to its caller. Ids not listed here, including unlisted ids that invoke forwards, reach the
     * DiningFragment branch.
     */
    fun cleanup() {
        when (caseId) {
            1 -> (target as androidx.lifecycle.k_2).m = null

            6 -> {
                val wrapper = target as SourceWrapper
                val source = wrapper.source
                // A new InvalidationCallback is built just for removal, so remove finds the
                // registered one only if the two compare equal.
                val callback = InvalidationCallback(wrapper, 1)
                val tracker = source.callbackTracker
                val lock = tracker.lock
                // The tracker's lock guards its callback list; unlock sits in finally so a failing
                // remove cannot leave the lock held.
                lock.lock()
                try {
                    tracker.callbacks.remove(callback)
                } finally {
                    lock.unlock()
                }
                // Invalidation runs only after the callback is out of the tracker's list and the
                // lock has been released.
                wrapper.source.invalidate()
            }

            7 -> (target as PagingEventSource).finish(true)

            9 -> (target as CancellableTask).cancel(null)

            10 -> (target as PagingSignals).refreshSignal.offer(Unit)

            16 -> (target as LiveFeedFragment).viewModel.select(null)

            17 -> {
                val dialog = target as SchoolsMenuBottomSheetDialog
                val editor = dialog.viewModel.settings.preferences.edit()
                // apply commits to memory at once and writes to disk in the background, so this
                // call does not block; later reads must use the same key.
                editor.putBoolean("select_your_schools_seen", true)
                editor.apply()
            }

            23 -> (target as SwitchBinding).switchView.setChecked(false)

            // 8 is View.GONE, which hides the view and also frees its layout space.
            24 -> (target as PermissionEmbedded).setVisibility(8)

            27 -> {
                val dialog = target as DocumentsBottomSheetDialog
                dialog.K0?.dismiss()
                // Dismissal comes before the document action is sent, so the action runs with the
                // dialog already closing.
                dialog.onAction.invoke(OpenDocumentAction(dialog.document))
            }

            else -> (target as DiningFragment).viewModel.select(null)
        }
    }

    /**
     * Implements Function0; every branch either returns a value or throws, and side-effect cases
     * return the Unit produced by cleanup.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val initializer = target as HttpClient
                val file = initializer.fileProducer.invoke()
                val absolutePath = file.absolutePath
                // The check and the add happen under one lock, so two initializers racing for the
                // same path cannot both pass the check.
                synchronized(HttpClient.filesLock) {
                    val activeFiles = HttpClient.activeFiles
                    // A second active DataStore on the same absolute path fails here with
                    // IllegalStateException; the path remains registered after this branch
                    // returns.
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: " + file +
                                ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }

            1 -> {
                cleanup()
                return Unit
            }

            2 -> {
                return OwnerSupport.from(target as androidx.lifecycle.e2_2)
            }

            3 -> {
                val controller = target as NavController
                val context = controller.context
                val navigators = controller.navigators
                return GraphInflater(context, navigators)
            }

            4 -> {
                val fragment = target as NavHostFragment
                // Fails with IllegalStateException when fragment.s() yields null, before any
                // controller is created.
                val context = fragment.s() ?: throw IllegalStateException(
                        "NavController cannot be created " +
                                "before the fragment is attached"
                )
                val viewModel: NavController = NavHostController(context)
                // Runs only when the owner changes, so a repeated call for the same fragment
                // leaves the observer's registration as it was.
                if (fragment != viewModel.lifecycleOwner) {
                    val oldLifecycleOwner = viewModel.lifecycleOwner
                    if (oldLifecycleOwner != null) {
                        val oldLifecycle = oldLifecycleOwner.lifecycle
                        oldLifecycle?.b(viewModel.lifecycleObserver)
                    }
                    viewModel.lifecycleOwner = fragment
                    fragment.q0.a(viewModel.lifecycleObserver)
                }
                val viewModelStore = fragment.viewModelStore
                val factory = NavStoreViewModel.FACTORY
                // The NavStoreViewModel comes from the fragment's ViewModelStore; it may be
                // replaced only while backQueue is empty, otherwise check throws
                // IllegalStateException.
                if (viewModel.navViewModel != ModelProvider(
                            viewModelStore,
                            factory,
                            0
                    ).get(NavStoreViewModel::class.java)
                ) {
                    check(viewModel.backQueue.isEmpty()) {
                        "ViewModelStore should be set before setGraph call"
                    }
                    viewModel.navViewModel = ModelProvider(viewModelStore, factory, 0)
                        .get(NavStoreViewModel::class.java)
                }
                val handler = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                // Two navigators are registered, first for dialogs and then for fragments, and
                // both use the child fragment manager.
                viewModel.navigators.addNavigator(
                        DialogNavigator(
                                handler,
                                childFragmentManager
                        )
                )
                val fragmentContext = fragment.requireContext()
                val fragmentManager = fragment.childFragmentManager
                // Fall back to the default container when the fragment has no id of its own
                val fragmentId = fragment.Y
                val containerId = if (fragmentId == 0 || fragmentId == -1) R.id.nav_host_fragment_container else fragmentId
                viewModel.navigators.addNavigator(
                        FragmentNavigator(
                                fragmentContext,
                                fragmentManager,
                                containerId
                        )
                )

                // Restore the saved controller state, if any
                val navState = fragment.u0.b.a("android-support-nav:fragment:navControllerState")
                if (navState != null) {
                    // The class loader is set before any parcelable is read, so
                    // NavBackStackEntryState objects can be unmarshalled from the bundle.
                    navState.classLoader = viewModel.context.classLoader
                    viewModel.navigatorStateToRestore =
                            navState.getBundle("android-support-nav:controller:navigatorState")
                    viewModel.backStackToRestore =
                            navState.getParcelableArray(
                                    "android-support-nav:controller:backStack"
                            )
                    // backStackStates is emptied before it is refilled, so entries from an earlier
                    // restore cannot survive alongside the new ones.
                    viewModel.backStackStates.clear()
                    val backStackDestIds =
                            navState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds =
                            navState.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (backStackDestIds != null && backStackIds != null) {
                        // Ids are paired by position: dest ids [5, 9] with ids ["a", "b"] give 5
                        // to "a" and 9 to "b". The map is filled only when both arrays are
                        // present.
                        for ((index, destId) in backStackDestIds.withIndex()) {
                            viewModel.backStackMap[destId] = backStackIds.get(index)
                        }
                    }
                    val backStackStates =
                            navState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStates != null) {
                        for (id in backStackStates) {
                            // Each saved id has its own array, stored under the backStackStates
                            // key followed by ":" and the id; ids without an array are skipped.
                            val buildState =
                                    navState.getParcelableArray("android-support-nav:controller:backStackStates:" + id)
                            if (buildState != null) {
                                // Entries are appended in array order, so the deque keeps the
                                // saved stack order.
                                val entries = ArrayDeque<NavBackStackEntryState>(buildState.size)
                                for (parcelable in buildState) {
                                    entries.addLast(parcelable as NavBackStackEntryState)
                                }
                                viewModel.backStackStates[id] = entries
                            }
                        }
                    }
                    viewModel.deepLinkHandled =
                            navState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }

                fragment.u0.b.c(
                        "android-support-nav:fragment:navControllerState",
                        androidx.activity.d_2(3, viewModel)
                )

                val childNavId = fragment.u0.b.a("android-support-nav:fragment:graphId")
                if (childNavId != null) {
                    fragment.B0 = childNavId.getInt("android-support-nav:fragment:graphId")
                }
                fragment.u0.b.c(
                        "android-support-nav:fragment:graphId",
                        androidx.activity.d_2(4, fragment)
                )
                // A nonzero fragment.B0 takes priority. Otherwise the graph id and start arguments
                // are read from fragment.H, and a null H or an id of 0 leaves the controller
                // without a graph.
                val graphId = fragment.B0
                when {
                    graphId != 0 -> {
                        val graph = viewModel.graphInflater.value.inflate(graphId)
                        viewModel.setGraph(graph, null)
                    }
                    else -> {
                        val args = fragment.H
                        val startId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                        val startArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                        if (startId != 0) {
                            val graph = viewModel.graphInflater.value.inflate(startId)
                            viewModel.setGraph(graph, startArgs)
                        }
                    }
                }
                return viewModel
            }

            // Returns the tracker's invalid flag as it stands.
            5 -> return ((target as InvalidatableSource).callbackTracker.invalid)
            6 -> {
                return cleanup()
            }

            7 -> {
                return cleanup()
            }

            8 -> {
                var result: Any? = null
                // The result is the event only when it is an InsertEvent with loadType REFRESH;
                // any other case returns null.
                val event = kq.s_2.x0(
                        ((target as CachedEventFlow).controller.current as PageSnapshot).state.events()
                )
                if (event is InsertEvent) {
                    if (event.loadType == LoadType.REFRESH) {
                        result = event
                    }
                }
                return result
            }

            9 -> {
                return cleanup()
            }

            10 -> {
                return cleanup()
            }

            11 -> {
                return ((target as androidx.appcompat.view.menu.e_2).n())
            }

            12 -> {
                val openHelper = target as DatabaseOpenHelper
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when a name exists and the flag is set;
                // otherwise the name, null included, is passed through unchanged.
                if (openHelper.name != null && openHelper.useNoBackupDirectory) {
                    val context = openHelper.context
                    val noBackupFilesDir = context.noBackupFilesDir
                    val file = File(noBackupFilesDir, openHelper.name)
                    helper = OpenHelperImpl(
                            openHelper.context,
                            file.absolutePath,
                            RefHolder(24, null),
                            openHelper.callback,
                            openHelper.allowDataLossOnRecovery
                    )
                } else {
                    helper = OpenHelperImpl(
                            openHelper.context,
                            openHelper.name,
                            RefHolder(24, null),
                            openHelper.callback,
                            openHelper.allowDataLossOnRecovery
                    )
                }
                // The write-ahead-logging flag is applied after construction and is the same in
                // both branches.
                helper.setWriteAheadLoggingEnabled(openHelper.writeAheadLoggingEnabled)
                return helper
            }

            13 -> {
                val version = target as Version
                // Packs major, minor and patch into one BigInteger, with major highest: 1.2.3
                // gives (1 shl 64) or (2 shl 32) or 3. For non-negative parts, comparing the
                // results orders versions.
                return ((BigInteger.valueOf(version.major.toLong()).shiftLeft(32))
                        .or(BigInteger.valueOf(version.minor.toLong())).shiftLeft(32))
                        .or(BigInteger.valueOf(version.patch.toLong()))

            }

            14 -> {
                // Measures the body by writing it through a counting sink into a throwaway buffer;
                // flush pushes buffered bytes through before the count is read.
                val buffer = Buffer()
                val countingSink = CountingSink(buffer)
                val sink = Sinks.buffer(countingSink)
                val body = target as UploadBody
                body.writeTo(sink)
                sink.flush()
                val count = countingSink.bytesWritten
                // Returns a count only when uploads is empty; a remaining entry goes to
                // Unreachable.fail, and the branch ends in an exception.
                val iterator = body.uploads.values.iterator()
                // Any entry left in the map cannot be sized here
                if (iterator.hasNext()) {
                    Unreachable.fail(iterator.next())
                    throw NullPointerException()
                }
                return count + 0L
            }

            15 -> {
                return createSource()
            }

            16 -> {
                return cleanup()
            }

            17 -> {
                return (cleanup())
            }


            18 -> {
                val fragment = target as LoginFragment
                val viewModel = fragment.loginViewModel
                return LoginWebViewClient(fragment)
            }

            19 -> {
                val fragment1 = target as LoginUserPasswordFragment
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent fragment.
                return fragment1.requireParentFragment()
            }

            20 -> {
                return createSource()
            }

            21 -> {
                val fragment2 = target as MessagesThreadFragment
                return SharedInstance.getInstance(fragment2.requireContext())
            }

            22 -> {
                return createSource()
            }

            23 -> {
                return cleanup()
            }

            24 -> {
                return cleanup()
            }

            25 -> {
                val activity1 = target as Activity
                val result = activity1.intent
                // Returns the extras bundle; a null Intent or null extras each throw
                // IllegalStateException that names the activity.
                if (result != null) {
                    return result.extras ?: throw IllegalStateException(
                            "Activity " + activity1 + " has null extras in "
                                    + result
                    )
                } else {
                    throw IllegalStateException(
                            "Activity "
                                    + activity1 + " has a null Intent"
                    )
                }
            }

            26 -> {
                val activity2 = target as ImageEditorActivity
                // Builds an authority-style string from the application's package name and the
                // ".fileprovider" suffix.
                return TextUtil.concat(activity2.applicationContext.packageName, ".fileprovider")
            }

            27 -> {
                return cleanup()
            }

            28 -> {
                // createSource has no branch for 28, so this case gets the athletics source.
                return createSource()
            }

            else -> {
                // Unlisted ids end here, and cleanup's fallback then casts target to
                // DiningFragment.
                return cleanup()
            }
        }
    }
}
