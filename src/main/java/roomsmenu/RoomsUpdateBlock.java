package roomsmenu;

import app.menu.FeatureMenuItem;
import com.branelor.pririlor.RoomsMenuViewModel;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The block RoomsMenuViewModel.updateClasses launches: the given tab entries become the menu's.
 */
public final class RoomsUpdateBlock extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final RoomsMenuViewModel this$0;
   public final List<FeatureMenuItem> list;

   public RoomsUpdateBlock(RoomsMenuViewModel viewModel, List<FeatureMenuItem> list, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
      this.list = list;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RoomsUpdateBlock(this.this$0, this.list, completion);
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (this.this$0.getFeatureItems().emit(this.list, this) == suspended) {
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
      return ((RoomsUpdateBlock)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
