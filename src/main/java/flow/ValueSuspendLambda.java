/*
 * A one-parameter suspend lambda that returns the string it captured; invoke makes a fresh
 * instance with the same string bound to the given continuation and runs it at once with Unit.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ValueSuspendLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

    public final String value;

    public ValueSuspendLambda(String text, Continuation continuation) {
        super(1, continuation);
        this.value = text;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown instead of the value being returned.
        kotlin.ResultKt.throwOnFailure(result);
        return this.value;
    }

    @Override
    public final Object invoke(Object continuation) {
        return new ValueSuspendLambda(this.value, (Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
