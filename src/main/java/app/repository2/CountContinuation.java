/*
 * Carries SchoolSyncManager.selectHomeSchool's state across a suspension, with a SchoolSyncManager
 * in L$0. invokeSuspend stores the resumed value, sets label's sign bit to mark a resume, and
 * re-enters selectHomeSchool.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountContinuation extends ContinuationImpl {
    public SchoolSyncManager L$0;
    public Object result;
    public int label;
    public final SchoolSyncManager this$0;

    public CountContinuation(SchoolSyncManager schoolSyncManager, Continuation continuation) {
        super(continuation);
        this.this$0 = schoolSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.selectHomeSchool(this);
    }
}
