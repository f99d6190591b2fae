/*
 * Coroutine body that, given a CoroutineScope, starts the rooms menu's collectors. It builds nine
 * lambdas, each bound to the same fragment with a null completion, and passes each one to c_2.v
 * with the scope, null, 0 and 3, in the listed order. It returns Unit without suspending. invoke
 * creates a fresh instance holding the scope and runs it once.
 */
package app.pririlor.coroutines;

import com.branelor.pririlor.RoomsMenuFragment;
import kotlin.Unit;
import mt.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ys.c_2;

public final class RoomsMenuLaunchCoroutine extends SuspendLambda implements Function2 {
   public Object L$0;
   public final RoomsMenuFragment this$0;

   public RoomsMenuLaunchCoroutine(RoomsMenuFragment fragment, Continuation completion) {
      super(2, completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      RoomsMenuLaunchCoroutine coroutine = new RoomsMenuLaunchCoroutine(this.this$0, completion);
      // The scope is kept in L$0 for invokeSuspend to read; an instance not made by create would
      // pass a null scope on.
      coroutine.L$0 = value;
      return coroutine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.L$0;
      // Every call receives the same fixed arguments besides the scope; only the lambda differs.
      c_2.v(scope, null, 0, new CollectSelectedClassLambda(this.this$0, null), 3);
      c_2.v(scope, null, 0, new CollectClassListLambda(this.this$0, null), 3);
      c_2.v(scope, null, 0, new CollectTitleLambda(this.this$0, null), 3);
      c_2.v(scope, null, 0, new RoomsMenuStateCollector(this.this$0, null), 3);
      c_2.v(scope, null, 0, new RoomsMenuSelectionCollector(this.this$0, null), 3);
      c_2.v(scope, null, 0, new RoomsMenuFeaturesCollector(this.this$0, null), 3);
      c_2.v(scope, null, 0, new RoomsMenuVisibilityCollector(this.this$0, null), 3);
      c_2.v(scope, null, 0, new RoomsMenuFeaturesStateCollector(this.this$0, null), 3);
      c_2.v(scope, null, 0, new RoomsMenuLoadingCollector(this.this$0, null), 3);
      return Unit.INSTANCE;
   }

   public final Object invoke(Object value, Object completion) {
      CoroutineScope scope = (CoroutineScope)value;
      RoomsMenuLaunchCoroutine coroutine = (RoomsMenuLaunchCoroutine)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
