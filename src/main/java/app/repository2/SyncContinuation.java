/*
 * Carries SchoolSyncManager.selectSchoolFromFeed's state across a suspension: a SchoolSyncManager
 * in L$0, a ChatStatus in L$1 and a saved long in J$0. invokeSuspend stores the resumed value,
 * sets label's sign bit, and re-enters selectSchoolFromFeed with this object.
 */
package app.repository2;

import domain.ChatStatus;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public SchoolSyncManager L$0;
    public ChatStatus L$1;
    public long J$0;
    public Object result;
    public int label;
    public final SchoolSyncManager this$0;

    public SyncContinuation(SchoolSyncManager schoolSyncManager, Continuation continuation) {
        super(continuation);
        this.this$0 = schoolSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.selectSchoolFromFeed(0L, null, null, this);
    }
}
