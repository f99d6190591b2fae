/*
 * Resume frame for CollectSource.collectMapped: it stores the result, flags re-entry in the sign
 * bit of label, and calls collectMapped with itself.
 */
package flow;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapCollectContinuation extends ContinuationImpl {

    /**
     * current and cache carry a CollectSource and a LinkedHashMap across a suspension; nothing in
     * this class writes them.
     */
    public CollectSource current;
    public LinkedHashMap cache;
    public Object result;
    public int label;
    public final CollectSource source;

    public MapCollectContinuation(CollectSource collectSource, Continuation continuation) {
        super(continuation);
        this.source = collectSource;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return source.collectMapped(this);
    }
}
