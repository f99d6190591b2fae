/*
 * Packs three unrelated background jobs into one Callable chosen by kind. Kind 0 sets or clears a
 * flag through a DAO's prepared statement inside a transaction. Kind 1 builds a one-line report
 * naming a package and the SHA-256 of its certificate bytes. Any other kind may hand work to a
 * task queue's executor. What first, second and flag hold depends on kind, so callers must pass
 * the types that branch casts to.
 */
package app.chat.dao;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.core.IndexedRunnable;

import async.CompletionSource;
import common.UnitValue;
import database.SupportDatabase;
import encoding.HexDigits;
import frames.FrameRequest;
import sqlite.CompiledStatement;
import util.Math128;
import verification.BaseBinding;
import verification.BindingRegistry;
import verification.ClassInfoMapper;
import worker.TaskQueue;
import worker.WorkerPools;

public final class ChatActionTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ChatActionTask(boolean flag, Object first, Object second, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for kind 0 that stores the DAO in second and the thread id in first, the slots the
     * kind-0 branch reads back.
     */
    public ChatActionTask(ChatMessagesDao dao, boolean flag, String threadId) {
        this.kind = 0;
        this.second = dao;
        this.flag = flag;
        this.first = threadId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ChatMessagesDao chatMessagesDao = (ChatMessagesDao) this.second;
                androidx.appcompat.view.menu.e_2 flagStatement = chatMessagesDao.flagStatement;
                // The statement is borrowed from the DAO's holder and handed back in the finally
                // block, so it returns even when the update throws.
                CompiledStatement statement = flagStatement.c();
                statement.bindLong(1, this.flag ? 1L : 0L);
                String threadId = (String) this.first;
                // Parameter 1 is the flag as 1 or 0 and parameter 2 is the thread id; a null id is
                // bound as SQL NULL instead of going to bindString.
                if (threadId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, threadId);
                }
                SupportDatabase supportDatabase = chatMessagesDao.database;
                // The transaction is marked successful only after executeUpdateDelete returns, so
                // a failure is rolled back when endTransaction runs.
                supportDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ((ChatMessagesDao) this.second).database.setTransactionSuccessful();
                } finally {
                    supportDatabase.endTransaction();
                    flagStatement.y(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                String packageName = (String) this.first;
                ClassInfoMapper certificate = (ClassInfoMapper) this.second;
                BindingRegistry registry = BaseBinding.registry;
                // The reason is "debug cert rejected" only when flag is false and verify reports
                // the certificate as allowed; every other case gives "not allowed".
                String reason = (!this.flag && BaseBinding.verify(packageName, certificate, true, false).allowed)
                        ? "debug cert rejected" : "not allowed";
                Object[] args = new Object[5];
                args[0] = reason;
                args[1] = packageName;
                MessageDigest digest = null;
                // Makes up to two tries for a SHA-256 digest, swallowing NoSuchAlgorithmException;
                // if both fail, digest stays null and is passed to requireNonNull.
                for (int attempt = 0; attempt < 2; attempt++) {
                    try {
                        MessageDigest instance = MessageDigest.getInstance("SHA-256");
                        if (instance != null) {
                            digest = instance;
                            break;
                        }
                    } catch (NoSuchAlgorithmException ignored) {
                    }
                }
                Math128.requireNonNull(digest);
                byte[] hash = digest.digest(certificate.getBytes());
                int length = hash.length;
                char[] hexChars = new char[length + length];
                int charIndex = 0;
                // Two hex characters per byte.
                for (int i = 0; i < hash.length; i++) {
                    // For a byte 0xA7, value is 167, value >>> 4 is 10 and value & 0xf is 7, so
                    // DIGITS[10] and DIGITS[7] are written and charIndex advances by two; a
                    // 32-byte hash gives 64 characters.
                    int value = hash[i] & 0xff;
                    int next = charIndex + 1;
                    char[] digits = HexDigits.DIGITS;
                    hexChars[charIndex] = digits[value >>> 4];
                    charIndex = next + 1;
                    hexChars[next] = digits[value & 0xf];
                }
                args[2] = new String(hexChars);
                args[3] = this.flag;
                args[4] = "12451000.false";
                return String.format("%s: pkg=%s, sha256=%s, atk=%s, ver=%s", args);
            }
            default:
                // Work is scheduled only when flag is set, and the branch returns null either way
                // without waiting for the submitted work.
                if (this.flag) {
                    TaskQueue taskQueue = (TaskQueue) this.first;
                    FrameRequest frameRequest = (FrameRequest) this.second;
                    IndexedRunnable runnable = new IndexedRunnable(16, taskQueue, frameRequest);
                    ExecutorService backgroundPool = WorkerPools.background;
                    CompletionSource completion = new CompletionSource();
                    Executor executor = taskQueue.executor;
                    executor.execute(new androidx.fragment.app.e_2(5, runnable, executor, completion));
                }
                return null;
        }
    }
}
