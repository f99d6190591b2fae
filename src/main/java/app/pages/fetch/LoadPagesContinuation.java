/*
 * Suspension state for LanguageRepository.getItems, carrying the mutex and the long offset across
 * a suspension; on resume it stores the incoming value in input and calls getItems again with this
 * object.
 */
package app.pages.fetch;

public final class LoadPagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public int labelState;
    public kotlinx.coroutines.sync.Mutex lock;
    public long offset;
    public Object result;
    public final LanguageRepository repository;

    public LoadPagesContinuation(LanguageRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        labelState |= Integer.MIN_VALUE;
        return repository.getItems(0L, this);
    }
}
