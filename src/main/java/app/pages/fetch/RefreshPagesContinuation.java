/*
 * Same shape as LoadPagesContinuation, but for LanguageRepository.getCachedItems: it keeps the
 * mutex and offset between suspensions and, once resumed, saves the value in input and re-enters
 * getCachedItems.
 */
package app.pages.fetch;

public final class RefreshPagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public int labelState;
    public kotlinx.coroutines.sync.Mutex lock;
    public long offset;
    public Object result;
    public final LanguageRepository repository;

    public RefreshPagesContinuation(LanguageRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        labelState |= Integer.MIN_VALUE;
        return repository.getCachedItems(0L, this);
    }
}
