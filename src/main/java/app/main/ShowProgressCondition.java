/*
 * Three-argument suspending combiner that folds two boolean flags into one Boolean: first true
 * with second false yields true, and only true with true yields false. invoke unboxes the first
 * two arguments into first and second, takes the third as the continuation, and returns
 * invokeSuspend's result directly.
 */
package app.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ShowProgressCondition extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;

    public ShowProgressCondition(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // true unless both flags are set
        return Boolean.valueOf(!this.first || !this.second);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ShowProgressCondition showProgressCondition = new ShowProgressCondition((Continuation) p2);
        // A null or non-Boolean argument fails here with NullPointerException or
        // ClassCastException.
        showProgressCondition.first = ((Boolean) p0).booleanValue();
        showProgressCondition.second = ((Boolean) p1).booleanValue();
        return showProgressCondition.invokeSuspend(Unit.INSTANCE);
    }
}
