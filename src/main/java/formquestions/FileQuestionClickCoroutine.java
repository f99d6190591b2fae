package formquestions;

import app.forms.details.FormV2DetailsRefreshContinuationKt;
import com.branelor.media.sytalix.details.FormV2DetailsViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda of a file question's add button: sends the row's position on the view model's
 * answer channel, which opens the attachments sheet for that row.
 */
public final class FileQuestionClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FormV2DetailsViewModel viewModel;
   public final int position;
   public int label;

   public FileQuestionClickCoroutine(FormV2DetailsViewModel viewModel, int position, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.position = position;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new FileQuestionClickCoroutine(this.viewModel, this.position, completion));
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         this.label = 1;
         if (FormV2DetailsRefreshContinuationKt.FormV2DetailsRefreshContinuation(this.viewModel, this.position, this) == suspended) {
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

   public final Object invoke(Object scope, Object completion) {
      return ((FileQuestionClickCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
