/*
 * A one-parameter suspend lambda with no body: running it only checks the incoming result and
 * returns null.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EmptySuspendLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

    public EmptySuspendLambda(Continuation continuation) {
        super(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception held by a failed Result, so a failure passed in is
        // not turned into a null return.
        kotlin.ResultKt.throwOnFailure(value);
        return null;
    }

    @Override
    public final Object invoke(Object continuation) {
        // Builds a new instance bound to the given continuation and runs it at once with Unit.
        return new EmptySuspendLambda((Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
