/*
 * Resumes AppContainer.fetch: the outcome goes into result and fetch is called again with this
 * object, whose fields hold what survives the pause.
 */
package app.data.source;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public AppContainer delegate;
    public Object result;
    public final AppContainer owner;
    public int state;

    public FetchContinuation(AppContainer appContainer, Continuation continuation) {
        super(continuation);
        this.owner = appContainer;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit marks this call as a resumption; the lower bits keep the step.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
