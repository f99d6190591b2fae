/*
 * Continuation for a suspended QuestionPagingSource.load call. Resuming saves the value in result,
 * sets label's sign bit, and calls load again with a null argument and this continuation.
 */
package app.pririlor.suspendwrappers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final QuestionPagingSource this$0;

   public SuspendStateContinuation(QuestionPagingSource source, Continuation continuation) {
      super(continuation);
      this.this$0 = source;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.load(null, this);
   }
}
