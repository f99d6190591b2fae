package app.pririlor.suspendwrappers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callbacks.MappingCollector;

/**
 * Resumes a suspended emit call on the collector from its saved step.
 */
public final class SuspendSourceContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final MappingCollector this$0;

   public SuspendSourceContinuation(MappingCollector collector, Continuation continuation) {
      super(continuation);
      this.this$0 = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit marks this as a resumption so emit continues from the saved label.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
