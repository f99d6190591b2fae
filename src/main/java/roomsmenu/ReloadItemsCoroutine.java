package roomsmenu;

import app.pririlor.coroutines.LoadStudentClassesSuspendKt;
import com.branelor.pririlor.RoomsMenuViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reloads the classes of the current key's student (LoadStudentClassesSuspend).
 */
public final class ReloadItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final RoomsMenuViewModel this$0;
   public final String key;

   public ReloadItemsCoroutine(RoomsMenuViewModel viewModel, String key, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
      this.key = key;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ReloadItemsCoroutine(this.this$0, this.key, completion);
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            LoadStudentClassesSuspendKt.LoadStudentClassesSuspend(this.this$0, this.key);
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
      return ((ReloadItemsCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
