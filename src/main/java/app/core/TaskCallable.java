/*
 * Runs one of many small background jobs behind a single Callable, choosing the job by the integer
 * kind fixed at construction and casting the source and argument objects to whatever that kind
 * expects. call() is the entry point: it handles a few kinds inline and sends the rest to readRows
 * for multi-row queries, runTransaction for writes wrapped in a database transaction, and
 * handleCrashReports for crash-report and frame-request work. Cursor-reading kinds close their
 * cursor and call p() on the query argument in finally blocks, while kind 0 gets that call from
 * finalize instead. A kind paired with a source or argument of the wrong type fails with
 * ClassCastException at the first cast.
 */
package app.core;

import android.database.Cursor;
import android.util.Log;

import app.analytics.AnalyticsEngine;
import app.analytics.AnalyticsService;
import app.analytics.AnalyticsStore;
import app.analytics.AppMetadata;
import app.analytics.ConsentSettings;
import app.analytics.ConsentType;
import app.binding.AssessmentBindingAdapter;
import app.chat.dao.ChatDatabaseHolder;
import app.chat.dao.ChatMessagesDao;
import app.chat.dao.ParticipantsDao;
import app.chat.entity.ChatThreadEntity;
import app.chat.entity.RemoteKeyEntity;
import app.entity.ParticipantEntity;
import app.entity.ReadReceiptEntity;
import app.collection.CompactMap;
import app.crash.CrashController;
import app.crash.FrameRequestHandler;
import app.crashstore.ReportFiles;
import app.crashstore.ReportPersistence;
import app.datacollection.DataCollectionGate;
import app.frame.FrameRequest;
import app.lang.Completion;
import app.room.sqlite.CompiledStatement;
import app.room.support.SupportDatabase;
import app.sync2.NotificationDeviceDao;
import app.sync2.NotificationGroupDao;
import app.sync2.SchoolDao;
import app.notifications.entity.NotificationDeviceEntity;
import app.notifications.entity.NotificationGroupEntity;
import app.notifications.entity.SchoolEntity;
import app.tasks.TaskHandle;
import app.tasks.TaskHandleImpl;
import app.tasks.TaskSource;
import app.util.Checks;
import app.work.WorkData;
import app.work.WorkState;

import com.google.android.gms.internal.measurement.m3_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.room.support.n0_2;

public final class TaskCallable implements Callable {
    /**
     * Selects the job; any value outside 0 to 15 falls to the default branch of call(), which goes
     * through handleCrashReports to its frame-request branch.
     */
    public final int kind;
    /**
     * Job input, depending on kind: a query object, an entity or list to insert, a key string, a
     * Boolean, app metadata or a frame request.
     */
    public final Object argument;
    /**
     * Object the job acts on, such as a DAO, database holder, analytics service or engine, crash
     * holder or frame handler; its fields supply the database or collaborators used.
     */
    public final Object source;

    /**
     * Parameter order is kind, source, argument, which differs from the order the fields are
     * declared in.
     */
    public TaskCallable(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void finalize() throws Throwable {
        // Only kind 0 does work on finalization: its argument receives p(), the call that the
        // other query kinds make in their finally blocks and that readRows case 0 does not make;
        // every other kind defers to Object's finalize.
        switch (kind) {
            case 0:
                ((n0_2) argument).p();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Returns each job's result: Completion.INSTANCE for write kinds 1 to 7, an ArrayList for 0,
     * 10 and 11, a single entity or null for 8 and 9, analytics values for 12 and 13, null for 15,
     * and a TaskHandle for 14 and every other value.
     */
    @Override
    public final Object call() {
        Completion done = Completion.INSTANCE;
        int currentKind = kind;
        Object arg = argument;
        Object target = source;
        switch (currentKind) {
            case 0:
                return readRows();
            case 1:
                // Kinds 1 to 7 all go through runTransaction, which switches on kind again; the
                // same Completion instance is returned whatever branch ran there.
                runTransaction();
                return done;
            case 2:
                runTransaction();
                return done;
            case 3:
                runTransaction();
                return done;
            case 4:
                runTransaction();
                return done;
            case 5:
                runTransaction();
                return done;
            case 6:
                runTransaction();
                return done;
            case 7:
                runTransaction();
                return done;
            case 8:
                // Reads at most one remote-key row: only the first row is used, so a query
                // matching several rows yields the first one, and an empty result returns null.
                SupportDatabase chatDatabase = ((ChatDatabaseHolder) target).database;
                n0_2 remoteKeyQuery = (n0_2) arg;
                Cursor remoteKeyCursor = androidx.room.util.DBUtil.query(chatDatabase, remoteKeyQuery, false);
                try {
                    // Columns are found by name, so the query's column order does not matter, but
                    // a missing column throws before any row is read.
                    int threadIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(remoteKeyCursor, "threadId");
                    int nextKeyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(remoteKeyCursor, "nextKey");
                    int previousKeyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(remoteKeyCursor, "previousKey");
                    RemoteKeyEntity remoteKey = null;
                    if (remoteKeyCursor.moveToFirst()) {
                        // Each text column maps SQL NULL to a Java null rather than calling
                        // getString on it.
                        String threadId = remoteKeyCursor.isNull(threadIdIndex) ? null : remoteKeyCursor.getString(threadIdIndex);
                        String nextKey = remoteKeyCursor.isNull(nextKeyIndex) ? null : remoteKeyCursor.getString(nextKeyIndex);
                        String previousKey = remoteKeyCursor.isNull(previousKeyIndex) ? null : remoteKeyCursor.getString(previousKeyIndex);
                        remoteKey = new RemoteKeyEntity(threadId, nextKey, previousKey);
                    }
                    return remoteKey;
                } finally {
                    // The cursor is closed and the query receives p() whether the read returned or
                    // threw.
                    remoteKeyCursor.close();
                    remoteKeyQuery.p();
                }
            case 9:
                // Same single-row pattern as kind 8, for a notification device; null when no row
                // matches.
                SupportDatabase deviceDatabase = ((NotificationDeviceDao) target).database;
                n0_2 deviceQuery = (n0_2) arg;
                Cursor deviceCursor = androidx.room.util.DBUtil.query(deviceDatabase, deviceQuery, false);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(deviceCursor, "id");
                    int deviceIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(deviceCursor, "device_id");
                    int receiveNotificationsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(deviceCursor, "receive_notifications");
                    int phoneUuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(deviceCursor, "phone_uuid");
                    int skuIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(deviceCursor, "sku");
                    int fcmTokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(deviceCursor, "fcm_token");
                    int syncServerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(deviceCursor, "sync_server");
                    NotificationDeviceEntity device = null;
                    if (deviceCursor.moveToFirst()) {
                        long id = deviceCursor.getLong(idIndex);
                        long deviceId = deviceCursor.getLong(deviceIdIndex);
                        // Flags are stored as integers and any non-zero value reads as true, for
                        // example 1 gives true and 0 gives false; sync_server below follows the
                        // same rule.
                        boolean receiveNotifications = deviceCursor.getInt(receiveNotificationsIndex) != 0;
                        String phoneUuid = deviceCursor.isNull(phoneUuidIndex) ? null : deviceCursor.getString(phoneUuidIndex);
                        String sku = deviceCursor.isNull(skuIndex) ? null : deviceCursor.getString(skuIndex);
                        String fcmToken = deviceCursor.isNull(fcmTokenIndex) ? null : deviceCursor.getString(fcmTokenIndex);
                        device = new NotificationDeviceEntity(id, deviceId, receiveNotifications, phoneUuid, sku, fcmToken, deviceCursor.getInt(syncServerIndex) != 0);
                    }
                    return device;
                } finally {
                    deviceCursor.close();
                    deviceQuery.p();
                }
            case 10:
                return readRows();
            case 11:
                return readRows();
            case 12:
                // ensureReady is called on the engine before its store field is read, then
                // checkInitialized is applied to that store, and only then is the string argument
                // looked up.
                AnalyticsService service = (AnalyticsService) target;
                service.engine.ensureReady();
                AnalyticsStore store = service.engine.store;
                AnalyticsEngine.checkInitialized(store);
                return store.lookup((String) arg);
            case 13:
                AnalyticsEngine engine = (AnalyticsEngine) target;
                AppMetadata metadata = (AppMetadata) arg;
                String appId = metadata.appId;
                Checks.checkNotEmpty(appId);
                // Null is returned unless both checks grant analytics storage: the consent the
                // engine holds for this app id and the consent string carried in the metadata. For
                // example, stored consent granted but metadata consent denied still logs the
                // warning and returns null.
                if (!engine.getConsent(appId).isGranted(ConsentType.ANALYTICS_STORAGE) || !ConsentSettings.parse(100, metadata.consentString).isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    engine.logger().warn.log("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                // Only with both grants is the app record fetched and its instance id returned.
                return engine.getAppRecord(metadata).getAppInstanceId();
            case 14:
                return handleCrashReports();
            case 15:
                // Kind 15 hands the string argument to the crash controller's session handler and
                // always returns null.
                CrashController.handleSession((CrashController) target, (String) arg);
                return null;
            default:
                // Any kind not matched above, including negative values, takes this path, and
                // handleCrashReports sends such kinds to the frame-request handler.
                return handleCrashReports();
        }
    }

    /**
     * Runs the list-returning queries: kind 0 builds work-info records with their tag and progress
     * lists inside a transaction, kind 10 reads notification groups, and any other kind (only 11
     * when reached from call) reads schools. Each returns one element per cursor row and an empty
     * list when nothing matches.
     */
    public final ArrayList readRows() {
        int currentKind = kind;
        Object arg = argument;
        Object target = source;
        switch (currentKind) {
            case 0:
                WorkSpecDao workSpecDao = (WorkSpecDao) target;
                SupportDatabase supportDatabase = workSpecDao.database;
                SupportDatabase transactionDatabase = workSpecDao.database;
                // The transaction spans both cursor passes and the two relation fetches, so rows,
                // tags and progress are all read inside one transaction.
                supportDatabase.beginTransaction();
                try {
                    Cursor workCursor = androidx.room.util.DBUtil.query(((WorkSpecDao) target).database, (n0_2) arg, true);
                    try {
                        CompactMap tagsByWorkId = new CompactMap();
                        CompactMap progressByWorkId = new CompactMap();
                        // First pass: every distinct id in column 0 gets an empty list in each
                        // map; a repeated id keeps its existing list, so each id is a key once.
                        while (workCursor.moveToNext()) {
                            String tagKey = workCursor.getString(0);
                            if (((ArrayList) tagsByWorkId.getOrDefault(tagKey, null)) == null) {
                                tagsByWorkId.put(tagKey, new ArrayList());
                            }
                            String progressKey = workCursor.getString(0);
                            if (((ArrayList) progressByWorkId.getOrDefault(progressKey, null)) == null) {
                                progressByWorkId.put(progressKey, new ArrayList());
                            }
                        }
                        // First pass only collected the keys for the relation maps; rewind for the row pass.
                        workCursor.moveToPosition(-1);
                        ((WorkSpecDao) target).fetchTags(tagsByWorkId);
                        ((WorkSpecDao) target).fetchProgress(progressByWorkId);
                        // Second pass, after the rewind and the two fetches; the list is presized
                        // to the row count and columns are read by fixed position: 0 id, 1 state
                        // code, 2 output blob, 3 run attempt count, 4 generation.
                        ArrayList workInfos = new ArrayList(workCursor.getCount());
                        while (workCursor.moveToNext()) {
                            String id = workCursor.isNull(0) ? null : workCursor.getString(0);
                            WorkState state = com.bumptech.glide.c_2.q(workCursor.getInt(1));
                            // A NULL output column is passed on as a null byte array to
                            // WorkData.fromByteArray.
                            WorkData output = WorkData.fromByteArray(workCursor.isNull(2) ? null : workCursor.getBlob(2));
                            int runAttemptCount = workCursor.getInt(3);
                            int generation = workCursor.getInt(4);
                            // Tags and progress are looked up by the row's id, and an empty list
                            // stands in when none is found, so every record gets non-null lists.
                            ArrayList tags = (ArrayList) tagsByWorkId.getOrDefault(workCursor.getString(0), null);
                            if (tags == null) {
                                tags = new ArrayList();
                            }
                            ArrayList progress = (ArrayList) progressByWorkId.getOrDefault(workCursor.getString(0), null);
                            if (progress == null) {
                                progress = new ArrayList();
                            }
                            workInfos.add(new AppComponent(id, state, output, runAttemptCount, generation, tags, progress));
                        }
                        ((WorkSpecDao) target).database.setTransactionSuccessful();
                        // Reached only after the transaction is marked successful; an exception
                        // earlier skips the mark, and the finally blocks still close the cursor
                        // and then end the transaction, in that order.
                        return workInfos;
                    } finally {
                        workCursor.close();
                    }
                } finally {
                    transactionDatabase.endTransaction();
                }
            case 10:
                // Kind 10: every row becomes a NotificationGroupEntity; the name may be null and
                // isChecked is true for any non-zero value.
                NotificationGroupDao groupDao = (NotificationGroupDao) target;
                SupportDatabase groupDatabase = groupDao.database;
                n0_2 groupQuery = (n0_2) arg;
                Cursor groupCursor = androidx.room.util.DBUtil.query(groupDatabase, groupQuery, false);
                try {
                    int groupIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(groupCursor, "id");
                    int groupNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(groupCursor, "name");
                    int isCheckedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(groupCursor, "isChecked");
                    int orgIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(groupCursor, "org_id");
                    // Presized to the cursor's row count; all rows are read, so an empty result
                    // gives an empty list.
                    ArrayList groups = new ArrayList(groupCursor.getCount());
                    while (groupCursor.moveToNext()) {
                        groups.add(new NotificationGroupEntity(groupCursor.getLong(groupIdIndex), groupCursor.isNull(groupNameIndex) ? null : groupCursor.getString(groupNameIndex), groupCursor.getInt(isCheckedIndex) != 0, groupCursor.getLong(orgIdIndex)));
                    }
                    return groups;
                } finally {
                    groupCursor.close();
                    groupQuery.p();
                }
            default:
                // Any other kind reads schools: eleven columns found by name, text columns
                // null-safe, and the three flags true when non-zero.
                SchoolDao schoolDao = (SchoolDao) target;
                SupportDatabase schoolDatabase = schoolDao.database;
                n0_2 schoolQuery = (n0_2) arg;
                Cursor schoolCursor = androidx.room.util.DBUtil.query(schoolDatabase, schoolQuery, false);
                try {
                    int schoolIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(schoolCursor, "id");
                    int schoolNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(schoolCursor, "name");
                    int aliasIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(schoolCursor, "organization_alias");
                    int tokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(schoolCursor, "token");
                    int schoolCheckedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(schoolCursor, "is_checked");
                    int homeFeedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(schoolCursor, "is_home_feed_enabled");
                    int valsaLinIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(schoolCursor, "is_combined_feed_enabled");
                    int positionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(schoolCursor, "position");
                    int buttonTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(schoolCursor, "app_button_text");
                    int buttonToggleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(schoolCursor, "app_button_toggle_name");
                    int logoUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(schoolCursor, "logo_image_url");
                    ArrayList schools = new ArrayList(schoolCursor.getCount());
                    while (schoolCursor.moveToNext()) {
                        long schoolId = schoolCursor.getLong(schoolIdIndex);
                        String schoolName = schoolCursor.isNull(schoolNameIndex) ? null : schoolCursor.getString(schoolNameIndex);
                        String alias = schoolCursor.isNull(aliasIndex) ? null : schoolCursor.getString(aliasIndex);
                        String token = schoolCursor.isNull(tokenIndex) ? null : schoolCursor.getString(tokenIndex);
                        boolean checked = schoolCursor.getInt(schoolCheckedIndex) != 0;
                        boolean homeFeedEnabled = schoolCursor.getInt(homeFeedIndex) != 0;
                        boolean valsaLinEnabled = schoolCursor.getInt(valsaLinIndex) != 0;
                        int position = schoolCursor.getInt(positionIndex);
                        String buttonText = schoolCursor.isNull(buttonTextIndex) ? null : schoolCursor.getString(buttonTextIndex);
                        String buttonToggleName = schoolCursor.isNull(buttonToggleIndex) ? null : schoolCursor.getString(buttonToggleIndex);
                        String logoUrl = schoolCursor.isNull(logoUrlIndex) ? null : schoolCursor.getString(logoUrlIndex);
                        schools.add(new SchoolEntity(schoolId, schoolName, alias, token, checked, homeFeedEnabled, valsaLinEnabled, position, buttonText, buttonToggleName, logoUrl));
                    }
                    return schools;
                } finally {
                    // Cleanup matches the other query kinds: the cursor is closed, then the query
                    // receives p(), even on failure.
                    schoolCursor.close();
                    schoolQuery.p();
                }
        }
    }

    /**
     * Performs the write kinds: 1, 2, 3, 4 and 6 insert the argument through an adapter on the
     * source, while 5 and any other kind (7 from call) run a one-parameter keyed statement with
     * the string argument. Every branch marks its transaction successful only after the write
     * returns and ends it in a finally block, so a failing write leaves the transaction unmarked.
     */
    public final Completion runTransaction() {
        Completion done = Completion.INSTANCE;
        int currentKind = kind;
        Object arg = argument;
        Object target = source;
        switch (currentKind) {
            case 1:
                // Kind 1 inserts a single chat thread through the thread adapter.
                ParticipantsDao participantsDao = (ParticipantsDao) target;
                SupportDatabase supportDatabase = participantsDao.database;
                SupportDatabase transactionDatabase = participantsDao.database;
                supportDatabase.beginTransaction();
                try {
                    ((ParticipantsDao) target).threadAdapter.insert((ChatThreadEntity) arg);
                    ((ParticipantsDao) target).database.setTransactionSuccessful();
                    return done;
                } finally {
                    transactionDatabase.endTransaction();
                }
            case 2:
                // Kind 2 inserts the whole list in one adapter call inside one transaction; the
                // transaction is still begun and ended for an empty list.
                ParticipantsDao participantsDao2 = (ParticipantsDao) target;
                SupportDatabase supportDatabase2 = participantsDao2.database;
                SupportDatabase transactionDatabase2 = participantsDao2.database;
                supportDatabase2.beginTransaction();
                try {
                    ((ParticipantsDao) target).participantsAdapter.insertAll((List) arg);
                    ((ParticipantsDao) target).database.setTransactionSuccessful();
                    return done;
                } finally {
                    transactionDatabase2.endTransaction();
                }
            case 3:
                // Kind 3 inserts one participant entity.
                ChatMessagesDao chatMessagesDao = (ChatMessagesDao) target;
                SupportDatabase supportDatabase3 = chatMessagesDao.database;
                SupportDatabase transactionDatabase3 = chatMessagesDao.database;
                supportDatabase3.beginTransaction();
                try {
                    ((ChatMessagesDao) target).participantAdapter.insert((ParticipantEntity) arg);
                    ((ChatMessagesDao) target).database.setTransactionSuccessful();
                    return done;
                } finally {
                    transactionDatabase3.endTransaction();
                }
            case 4:
                // Kind 4 inserts one read receipt.
                ChatMessagesDao chatMessagesDao2 = (ChatMessagesDao) target;
                SupportDatabase supportDatabase4 = chatMessagesDao2.database;
                SupportDatabase transactionDatabase4 = chatMessagesDao2.database;
                supportDatabase4.beginTransaction();
                try {
                    ((ChatMessagesDao) target).readReceiptAdapter.insert((ReadReceiptEntity) arg);
                    ((ChatMessagesDao) target).database.setTransactionSuccessful();
                    return done;
                } finally {
                    transactionDatabase4.endTransaction();
                }
            case 5:
                ChatMessagesDao chatMessagesDao3 = (ChatMessagesDao) target;
                // Kind 5 takes a compiled statement from the DAO's keyedStatement holder through
                // c(), binds the key, runs it in a transaction and returns the statement through
                // y().
                androidx.appcompat.view.menu.e_2 messageStatementOwner = chatMessagesDao3.keyedStatement;
                CompiledStatement messageStatement = messageStatementOwner.c();
                String messageKey = (String) arg;
                // Parameter 1 receives SQL NULL for a null key instead of bindString being called
                // with null.
                if (messageKey == null) {
                    messageStatement.bindNull(1);
                } else {
                    messageStatement.bindString(1, messageKey);
                }
                SupportDatabase supportDatabase5 = chatMessagesDao3.database;
                // The statement is obtained and bound before the transaction starts, so if c() or
                // binding throws, no transaction is opened and y() is not reached.
                supportDatabase5.beginTransaction();
                try {
                    messageStatement.execute();
                    ((ChatMessagesDao) target).database.setTransactionSuccessful();
                    return done;
                } finally {
                    // The transaction is ended before the statement is handed back, and both
                    // happen even when execute throws.
                    supportDatabase5.endTransaction();
                    messageStatementOwner.y(messageStatement);
                }
            case 6:
                // Kind 6 inserts one remote key through the holder's adapter.
                ChatDatabaseHolder chatDatabaseHolder = (ChatDatabaseHolder) target;
                SupportDatabase supportDatabase6 = chatDatabaseHolder.database;
                SupportDatabase transactionDatabase6 = chatDatabaseHolder.database;
                supportDatabase6.beginTransaction();
                try {
                    ((ChatDatabaseHolder) target).remoteKeyAdapter.insert((RemoteKeyEntity) arg);
                    ((ChatDatabaseHolder) target).database.setTransactionSuccessful();
                    return done;
                } finally {
                    transactionDatabase6.endTransaction();
                }
            default:
                // Kind 7 and any other unmatched kind follow the same keyed-statement sequence as
                // kind 5, on the chat database holder's keyedStatement.
                ChatDatabaseHolder chatDatabaseHolder2 = (ChatDatabaseHolder) target;
                androidx.appcompat.view.menu.e_2 keyStatementOwner = chatDatabaseHolder2.keyedStatement;
                CompiledStatement keyStatement = keyStatementOwner.c();
                String threadKey = (String) arg;
                if (threadKey == null) {
                    keyStatement.bindNull(1);
                } else {
                    keyStatement.bindString(1, threadKey);
                }
                SupportDatabase supportDatabase7 = chatDatabaseHolder2.database;
                supportDatabase7.beginTransaction();
                try {
                    keyStatement.execute();
                    ((ChatDatabaseHolder) target).database.setTransactionSuccessful();
                    return done;
                } finally {
                    supportDatabase7.endTransaction();
                    keyStatementOwner.y(keyStatement);
                }
        }
    }

    /**
     * Kind 14 acts on a Boolean argument to delete or send cached crash reports, and every other
     * kind hands the FrameRequest argument to FrameRequestHandler.handle. The Boolean is unboxed,
     * so a null argument throws NullPointerException.
     */
    public final TaskHandle handleCrashReports() {
        int currentKind = kind;
        Object arg = argument;
        Object target = source;
        switch (currentKind) {
            case 14:
                Boolean sendReports = (Boolean) arg;
                // False means delete: matching files in the controller's root directory go first,
                // then the contents of the reports, priority-reports and native-reports
                // directories, and only then is the unsent-reports source completed with null.
                if (!sendReports.booleanValue()) {
                    // Level 2 is Log.VERBOSE, so this message is written only when verbose logging
                    // is enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    FormsRepository formsRepository = (FormsRepository) target;
                    for (File file : (List<File>) ReportFiles.toList(((File) ((CrashController) formsRepository.controller).fileStore.rootDir).listFiles(CrashController.reportFileFilter))) {
                        file.delete();
                    }
                    ReportFiles reportFiles = ((ReportPersistence) ((CrashController) formsRepository.controller).reportManager.persistence).files;
                    ReportPersistence.deleteAll(ReportFiles.toList(((File) reportFiles.reportsDir).listFiles()));
                    ReportPersistence.deleteAll(ReportFiles.toList(((File) reportFiles.priorityReportsDir).listFiles()));
                    ReportPersistence.deleteAll(ReportFiles.toList(((File) reportFiles.nativeReportsDir).listFiles()));
                    ((CrashController) formsRepository.controller).unsentReportsSource.complete(null);
                    // The deletion finishes within this call, so the task handed back is already
                    // completed.
                    return AssessmentBindingAdapter.completedTask(null);
                }
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                }
                boolean booleanValue = sendReports.booleanValue();
                FormsRepository formsRepository2 = (FormsRepository) target;
                DataCollectionGate dataCollection = ((CrashController) formsRepository2.controller).dataCollection;
                // True means send: the data-collection grant source is completed with null, then
                // the pending task is continued on the controller's worker executor, which is also
                // passed into the continuation.
                if (booleanValue) {
                    ((TaskSource) dataCollection.grantedSource).complete(null);
                    Executor executor = (Executor) ((CrashController) formsRepository2.controller).workers.executor;
                    return ((TaskHandleImpl) formsRepository2.pendingTask).continueOn(executor, new m3_2(this, executor, 23));
                }
                dataCollection.getClass();
                throw new IllegalStateException("An invalid data collection token was used.");
            default:
                // Every kind except 14 reaches this delegation.
                return FrameRequestHandler.handle((FrameRequestHandler) target, (FrameRequest) arg);
        }
    }
}
