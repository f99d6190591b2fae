/*
 * Coroutine body that takes a list of rooms and hands it to the fragment's ward adapter through
 * submitList. Each invoke builds a fresh instance with create, which stores the list, then runs it
 * once with Unit; it never suspends.
 */
package app.pririlor.coroutines;

import com.branelor.pririlor.RoomsMenuFragment;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RoomsListUpdateCoroutine extends SuspendLambda implements Function2 {
   public Object L$0;
   public final RoomsMenuFragment this$0;

   public RoomsListUpdateCoroutine(RoomsMenuFragment fragment, Continuation completion) {
      super(2, completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      RoomsListUpdateCoroutine coroutine = new RoomsListUpdateCoroutine(this.this$0, completion);
      // invokeSuspend reads the list from L$0, so create must run first; an instance not made by
      // create would read null here.
      coroutine.L$0 = value;
      return coroutine;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result is a failure, before the fragment is touched.
      kotlin.ResultKt.throwOnFailure(result);
      List rooms = (List)this.L$0;
      FeatureAdapter adapter = (FeatureAdapter)this.this$0.wardAdapter$delegate.getValue();
      adapter.submitList(rooms);
      return Unit.INSTANCE;
   }

   public final Object invoke(Object value, Object completion) {
      List rooms = (List)value;
      RoomsListUpdateCoroutine coroutine = (RoomsListUpdateCoroutine)this.create(rooms, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
