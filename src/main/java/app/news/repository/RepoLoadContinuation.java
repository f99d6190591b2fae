/*
 * Keeps the paused state of NewsRepository.fetchArticles. When resumed, invokeSuspend saves the
 * incoming value in result, sets the resume bit in flags and calls fetchArticles once more with
 * itself.
 */
package app.news.repository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoLoadContinuation extends ContinuationImpl {
    public NewsRepository store;
    public Object result;
    public int flags;
    public final NewsRepository repository;

    public RepoLoadContinuation(NewsRepository newsRepository, Continuation continuation) {
        super(continuation);
        this.repository = newsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.flags |= Integer.MIN_VALUE;
        // The zero and null arguments carry nothing over; state for the resumed call lives in this
        // object's fields.
        return this.repository.fetchArticles(0, 0, 0L, null, this);
    }
}
