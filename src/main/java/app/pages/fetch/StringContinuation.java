/*
 * Suspension state for LanguageRepository.setPreferredLanguage, holding its text and mutex; on
 * resume it records the incoming value, sets the sign bit of labelState to mark a resumption and
 * re-enters setPreferredLanguage with this object.
 */
package app.pages.fetch;

public final class StringContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public int labelState;
    public Object result;
    public final LanguageRepository repository;
    public kotlinx.coroutines.sync.Mutex request;
    public String text;

    public StringContinuation(LanguageRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.setPreferredLanguage(null, this);
    }
}
