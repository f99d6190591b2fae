/*
 * Resumption frame for StateStepper.process. Besides the result and resultFlags shared with
 * similar frames, it has flags, state and delegate slots that invokeSuspend leaves untouched.
 */
package app.state4;

import app.ui.ScreenState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateStepContinuation extends ContinuationImpl {
    public StateStepper delegate;
    public int flags;
    public Object result;
    public int resultFlags;
    public ScreenState state;
    /**
     * The stepper whose process call is resumed.
     */
    public final StateStepper step;

    public StateStepContinuation(StateStepper stateStepper, Continuation continuation) {
        super(continuation);
        this.step = stateStepper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; the other bits are left as they were.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.step.process(null, this);
    }
}
