/*
 * Coroutine body that navigates back: it pops the fragment's navigation back stack once and
 * returns Unit without suspending. The argument passed to invoke is ignored.
 */
package app.pririlor.coroutines;

import com.branelor.pririlor.RoomsMenuFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RoomsRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RoomsMenuFragment this$0;

   public RoomsRefreshCoroutine(RoomsMenuFragment fragment, Continuation completion) {
      super(2, completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value is dropped; the new instance keeps only the fragment and the completion.
      return (Continuation)(new RoomsRefreshCoroutine(this.this$0, completion));
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // findNavController throws IllegalStateException when the fragment has no NavController; the
      // boolean from popBackStack, which is false when nothing was popped, is discarded.
      androidx.navigation.fragment.NavHostFragment.findNavController(this.this$0).popBackStack();
      return Unit.INSTANCE;
   }

   public final Object invoke(Object value, Object completion) {
      RoomsRefreshCoroutine coroutine = (RoomsRefreshCoroutine)this.create(value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
