/*
 * Coroutine body that takes a Boolean and passes it to the fragment's updateClassSelector. invoke
 * makes a fresh instance through create for each value and runs it once with Unit, returning Unit
 * without suspending.
 */
package app.pririlor.coroutines;

import com.branelor.pririlor.RoomsMenuFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RoomsLoadingStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean Z$0;
   public final RoomsMenuFragment this$0;

   public RoomsLoadingStateCoroutine(RoomsMenuFragment fragment, Continuation completion) {
      super(2, completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      RoomsLoadingStateCoroutine coroutine = new RoomsLoadingStateCoroutine(this.this$0, completion);
      // Unboxing throws NullPointerException for a null value and ClassCastException for a
      // non-Boolean; invoke unboxes first, then create receives the reboxed flag.
      boolean flag = ((Boolean)value).booleanValue();
      coroutine.Z$0 = flag;
      return coroutine;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // The flag comes from Z$0, which is set only in create.
      boolean flag = this.Z$0;
      this.this$0.updateClassSelector(flag);
      return Unit.INSTANCE;
   }

   public final Object invoke(Object value, Object completion) {
      boolean flag = ((Boolean)value).booleanValue();
      RoomsLoadingStateCoroutine coroutine = (RoomsLoadingStateCoroutine)this.create(flag, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
