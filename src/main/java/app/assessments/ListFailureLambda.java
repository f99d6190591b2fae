/*
 * Suspend lambda that checks one Resource. An ErrorState makes it throw IllegalStateException, and
 * anything else completes with Unit. Each invoke call creates a new instance holding the Resource
 * and runs it immediately.
 */
package app.assessments;

import app.prefs.ErrorState;
import app.prefs.Resource;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ListFailureLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Resource passed to create for the single run of invokeSuspend.
     */
    public Object result;

    public ListFailureLambda(Continuation continuation) {
        // Two parameters: the Resource and the continuation.
        super(2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ListFailureLambda listFailureLambda = new ListFailureLambda(continuation);
        listFailureLambda.result = obj;
        return listFailureLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the Resource is examined.
        kotlin.ResultKt.throwOnFailure(obj);
        Resource resource = (Resource) this.result;
        // A null or non-error Resource passes without effect.
        if (resource instanceof ErrorState) {
            Object data = resource.getData();
            throw new IllegalStateException(new Object().toString());
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ListFailureLambda listFailureLambda = (ListFailureLambda) create((Resource) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs synchronously; Unit is returned whatever invokeSuspend produced.
        listFailureLambda.invokeSuspend(unit);
        return unit;
    }
}
