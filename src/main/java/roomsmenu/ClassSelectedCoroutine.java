package roomsmenu;

import app.pririlor.coroutines.SetFlagFalseSuspendKt;
import com.branelor.pririlor.RoomsMenuViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * After a class is picked: emits false on the flag emitter, on which the class selector closes.
 */
public final class ClassSelectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final RoomsMenuViewModel this$0;

   public ClassSelectedCoroutine(RoomsMenuViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ClassSelectedCoroutine(this.this$0, completion);
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (SetFlagFalseSuspendKt.SetFlagFalseSuspend(this.this$0, this) == suspended) {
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
      return ((ClassSelectedCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
