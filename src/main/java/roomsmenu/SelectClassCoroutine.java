package roomsmenu;

import rooms.RoomClass;
import com.branelor.pririlor.RoomsMenuViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Selects the picked class on the classes view model by its id (as LoadClassDetailsLambda does).
 */
public final class SelectClassCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final RoomsMenuViewModel this$0;
   public final RoomClass roomClass;

   public SelectClassCoroutine(RoomsMenuViewModel viewModel, RoomClass roomClass, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
      this.roomClass = roomClass;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SelectClassCoroutine(this.this$0, this.roomClass, completion);
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (this.this$0.getClassesViewModel().selectClass(this.roomClass.getId(), this) == suspended) {
               return suspended;
            }
            break;
         case 1:
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return Unit.INSTANCE;
   }

   public final Object invoke(Object value, Object completion) {
      return ((SelectClassCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
