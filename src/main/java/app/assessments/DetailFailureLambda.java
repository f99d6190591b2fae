/*
 * Suspend lambda over a Resource. It throws IllegalStateException when the Resource is an
 * ErrorState and otherwise completes with Unit. invoke builds a fresh instance bound to the
 * Resource and runs its body at once.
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

public final class DetailFailureLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Resource given to create; invokeSuspend reads it once.
     */
    public Object result;

    public DetailFailureLambda(Continuation continuation) {
        // Arity 2: the Resource and the continuation.
        super(2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        DetailFailureLambda detailFailureLambda = new DetailFailureLambda(continuation);
        detailFailureLambda.result = obj;
        return detailFailureLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure; invoke always passes Unit, so this only
        // matters on other resumptions.
        kotlin.ResultKt.throwOnFailure(obj);
        Resource resource = (Resource) this.result;
        // Any other Resource, null included, falls through to Unit.
        if (resource instanceof ErrorState) {
            Object data = resource.getData();
            throw new IllegalStateException(new Object().toString());
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DetailFailureLambda detailFailureLambda = (DetailFailureLambda) create((Resource) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        detailFailureLambda.invokeSuspend(unit);
        return unit;
    }
}
