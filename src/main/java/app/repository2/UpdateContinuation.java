/*
 * Keeps SchoolSyncManager.applySchool's state across a suspension, with a SchoolSyncManager in L$0
 * and a saved long in J$0. invokeSuspend records the resumed value, sets label's sign bit, and
 * calls applySchool again with this object.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public SchoolSyncManager L$0;
    public long J$0;
    public Object result;
    public int label;
    public final SchoolSyncManager this$0;

    public UpdateContinuation(SchoolSyncManager schoolSyncManager, Continuation continuation) {
        super(continuation);
        this.this$0 = schoolSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applySchool(0L, this);
    }
}
