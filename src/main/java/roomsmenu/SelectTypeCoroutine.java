package roomsmenu;

import app.classes.ClassFeatureType;
import com.branelor.pririlor.RoomsMenuViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sets the picked feature type on the classes view model (as SetSelectedTypeLambda does).
 */
public final class SelectTypeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final RoomsMenuViewModel this$0;
   public final ClassFeatureType type;

   public SelectTypeCoroutine(RoomsMenuViewModel viewModel, ClassFeatureType type, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
      this.type = type;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SelectTypeCoroutine(this.this$0, this.type, completion);
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            this.this$0.getClassesViewModel().setFeatureType(this.type);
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
      return ((SelectTypeCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
