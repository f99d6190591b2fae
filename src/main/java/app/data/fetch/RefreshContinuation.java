/*
 * Holds the suspended state of StaffDirectoryRepository.fetchDirectoryPage. savedRepository and
 * savedValue keep values across a suspension, and invokeSuspend stores the resumed result and then
 * calls fetchDirectoryPage again with this object.
 */
package app.data.fetch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for {@link StaffDirectoryRepository#fetchDirectoryPage}. */
public final class RefreshContinuation extends ContinuationImpl {
    public StaffDirectoryRepository savedRepository;
    public int savedValue;
    public Object result;
    public int label;
    public final StaffDirectoryRepository repository;

    public RefreshContinuation(StaffDirectoryRepository staffDirectoryRepository, Continuation continuation) {
        super(continuation);
        this.repository = staffDirectoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The arguments are zero and null, so any value needed after resuming has to come from
        // this object's fields.
        return this.repository.fetchDirectoryPage(0, 0, 0L, null, this);
    }
}
