/*
 * Dispatcher that asks its DispatcherSelector for the real target on every call and forwards the
 * call to it. dispatch, dispatchYield and isDispatchNeeded require the selected object to be an
 * IoDispatcher. The delay methods use Dispatchers.Default when the target does not implement
 * Delay. getImmediate returns the target's immediate dispatcher, or this wrapper when there is
 * none.
 */
package dispatchers;

import context.CoroutineContext;

import coroutines.CancellableContinuation;
import coroutines.Delay;
import coroutines.Dispatchers;
import coroutines.DisposableHandle;
import coroutines.IoDispatcher;
import coroutines.ReportErrorState;
import coroutines.ThreadIdEvent;

public final class DelegatingDispatcher extends ReportErrorState implements Delay {

    public final DispatcherSelector selector;

    public DelegatingDispatcher(ReportErrorState dispatcher) {
        this.selector = new DispatcherSelector(dispatcher);
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        ((IoDispatcher) this.selector.get()).dispatch(coroutineContext, runnable);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        ((IoDispatcher) this.selector.get()).dispatchYield(coroutineContext, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        return ((IoDispatcher) this.selector.get()).isDispatchNeeded(coroutineContext);
    }

    @Override
    public final ReportErrorState getImmediate() {
        Object obj = this.selector.get();
        ReportErrorState coroutineDispatcher = null;
        if (obj instanceof ReportErrorState) {
            coroutineDispatcher = (ReportErrorState) obj;
        }
        // If the selected object is not a ReportErrorState, or its getImmediate returns null,
        // control falls through to return this. The result is therefore never null.
        if (coroutineDispatcher != null) {
            ReportErrorState immediate = coroutineDispatcher.getImmediate();
            if (immediate != null) {
                return immediate;
            }
        }
        return this;
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation cancellableContinuation) {
        Object obj = this.selector.get();
        Delay delay = null;
        if (obj instanceof Delay) {
            delay = (Delay) obj;
        }
        // When the selected target cannot schedule delays itself, Dispatchers.Default schedules
        // the resume, so delays still work for any target.
        if (delay == null) {
            delay = Dispatchers.Default;
        }
        delay.scheduleResumeAfterDelay(j, cancellableContinuation);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long j, ThreadIdEvent threadIdEvent, CoroutineContext coroutineContext) {
        Object obj = this.selector.get();
        Delay delay = null;
        if (obj instanceof Delay) {
            delay = (Delay) obj;
        }
        // This uses the same fallback as scheduleResumeAfterDelay, so the timeout is registered
        // with Dispatchers.Default when the selected target is not a Delay.
        if (delay == null) {
            delay = Dispatchers.Default;
        }
        return delay.invokeOnTimeout(j, threadIdEvent, coroutineContext);
    }
}
