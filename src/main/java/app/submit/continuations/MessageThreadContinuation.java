/*
 * Holds the suspended state of AssignmentMessageThreadWorker.doWork. invokeSuspend stores the
 * resumed value in result, sets the sign bit of label while keeping its lower bits, and calls
 * doWork again with this object as its only argument.
 */
package app.submit.continuations;

import com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for {@link AssignmentMessageThreadWorker#doWork}. */
public final class MessageThreadContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final AssignmentMessageThreadWorker worker;

    public MessageThreadContinuation(AssignmentMessageThreadWorker assignmentMessageThreadWorker, Continuation continuation) {
        super(continuation);
        this.worker = assignmentMessageThreadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
