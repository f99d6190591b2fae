/*
 * Keeps the locals of LanguageRepository.saveItems, such as its items list and held mutex, across
 * a suspension, and re-enters saveItems with itself when resumed.
 */
package app.pages.fetch;

import java.util.List;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public List items;
    public int labelState;
    public Object result;
    public final LanguageRepository repository;
    public kotlinx.coroutines.sync.Mutex request;

    public ListContinuation(LanguageRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit flags the call as a resumption rather than a fresh start.
        labelState |= Integer.MIN_VALUE;
        return repository.saveItems(null, this);
    }
}
