/*
 * Keeps the flow, string key and mutex of ViewModelCollector.collect across a suspension; on
 * resume it stores the value in result, sets the sign bit of stateFlags and calls collect again
 * with itself.
 */
package app.pages.fetch;

public final class SourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public pt.i_2 flow;
    public String key;
    public kotlinx.coroutines.sync.Mutex request;
    public Object result;
    public int stateFlags;
    public final app.viewmodel.ViewModelCollector source;

    public SourceContinuation(app.viewmodel.ViewModelCollector source, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        stateFlags |= Integer.MIN_VALUE;
        return source.collect(null, this);
    }
}
