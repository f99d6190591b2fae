/*
 * Continuation for a suspended ViewModelCollector.collect call. On resume it saves the value in
 * result, sets the sign bit of label to flag a resumption, and calls collect again with null and
 * itself.
 */
package app.pririlor.coroutines;

import app.viewmodel.ViewModelCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoomsMenuResumeContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ViewModelCollector this$0;

   public RoomsMenuResumeContinuation(ViewModelCollector viewModelCollector, Continuation continuation) {
      super(continuation);
      this.this$0 = viewModelCollector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.collect(null, this);
   }
}
