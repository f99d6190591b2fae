/*
 * Suspension state for LanguageRepository.updateItems that keeps its boolean flag, offset and
 * mutex between suspensions; when resumed it saves the value in input, marks the resumption with
 * the sign bit of labelState and calls updateItems again.
 */
package app.pages.fetch;

public final class ToggleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean enabled;
    public Object input;
    public int labelState;
    public long offset;
    public Object result;
    public final LanguageRepository repository;
    public kotlinx.coroutines.sync.Mutex request;

    public ToggleContinuation(LanguageRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        labelState |= Integer.MIN_VALUE;
        return repository.updateItems(0L, false, this);
    }
}
