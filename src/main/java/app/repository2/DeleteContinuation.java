package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for SchoolSyncManager.selectValsaLin while suspended, with the receiver kept in
 * L$0.
 */
public final class DeleteContinuation extends ContinuationImpl {
    public SchoolSyncManager L$0;
    public Object result;
    public int label;
    public final SchoolSyncManager this$0;

    public DeleteContinuation(SchoolSyncManager schoolSyncManager, Continuation continuation) {
        super(continuation);
        this.this$0 = schoolSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells selectValsaLin to resume at label with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.selectValsaLin(this);
    }
}
