/*
 * Runs one of two actions chosen by kind. Kind 0 writes a batch of threads and a batch of
 * thread-participant cross references through a ParticipantsDao in one transaction. Any other kind
 * prepares a service and its state store, then always throws IllegalStateException.
 */
package app.chat.dao;

import java.util.List;
import java.util.concurrent.Callable;

import analytics.CallHolder;
import analytics.Services;
import analytics.StateStore;

import common.UnitValue;
import database.SupportDatabase;

public final class ChatWriteTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object target;

    public ChatWriteTask(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                ParticipantsDao participantsDao = (ParticipantsDao) this.target;
                SupportDatabase supportDatabase = participantsDao.database;
                // Both inserts share one transaction, so a failure in the cross-reference insert
                // also undoes the thread rows.
                supportDatabase.beginTransaction();
                try {
                    participantsDao.threadAdapter.insert((List) this.first);
                    participantsDao.crossRefAdapter.insert((List) this.second);
                    participantsDao.database.setTransactionSuccessful();
                } finally {
                    supportDatabase.endTransaction();
                }
                return UnitValue.INSTANCE;
            default:
                CallHolder callHolder = (CallHolder) this.target;
                callHolder.service.prepare();
                StateStore stateStore = callHolder.service.stateStore;
                Services.checkPresent(stateStore);
                stateStore.ensureInitialized();
                // This branch never returns normally; the preparation calls run first and the
                // exception follows them every time.
                throw new IllegalStateException("Unexpected call on client side");
        }
    }
}
