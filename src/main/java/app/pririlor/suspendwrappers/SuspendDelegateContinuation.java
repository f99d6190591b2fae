/*
 * Continuation for a suspended ScoresCollector.emitDelegate call. On resume it stores the value in
 * result, sets label's sign bit to mark a resumption, and re-enters emitDelegate with null and
 * itself.
 */
package app.pririlor.suspendwrappers;

import app.repository.ScoresCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDelegateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ScoresCollector this$0;

   public SuspendDelegateContinuation(ScoresCollector collector, Continuation continuation) {
      super(continuation);
      this.this$0 = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emitDelegate(null, this);
   }
}
