/*
 * Wraps an upstream flow so that collecting it passes every value through a ScoresCollector. Each
 * ScoresCollector is built for one of three page sources chosen by index, along with the stored
 * position and page request. collect returns COROUTINE_SUSPENDED when the upstream collect
 * suspends, and Unit otherwise.
 */
package app.repository;

import app.callbacks.SourceFlow;
import app.pririlor.suspendwrappers.QuestionPagingSource;
import app.search.SearchPagingSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import paging.PageRequest;
import paging.PageSource;

public final class ForwardingCollector implements Flow {
    public final PageSource target;
    public final Flow source;
    public final PageRequest tracker;
    public final int index;
    public final int position;

    public ForwardingCollector(SourceFlow sourceFlow, PageSource pageSource, int position, PageRequest request, int index) {
        this.index = index;
        this.source = sourceFlow;
        this.target = pageSource;
        this.position = position;
        this.tracker = request;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object checkResponse = Unit.INSTANCE;
        // Index 0 expects a ScoresPagingSource, 1 a QuestionPagingSource, and any other value a
        // SearchPagingSource; a mismatched target throws ClassCastException. The chosen case also
        // fixes the int passed on, so index 5, for example, casts to SearchPagingSource and passes
        // 2.
        int kind = this.index;
        PageSource pageSource = this.target;
        Flow flow = this.source;
        switch (kind) {
            case 0:
                Object collect = flow.collect(new ScoresCollector(collector, (ScoresPagingSource) pageSource, this.position, this.tracker, 0), continuation);
                // Any result from upstream other than the suspend marker is replaced by Unit, so
                // callers only ever see Unit or COROUTINE_SUSPENDED.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    checkResponse = collect;
                }
                break;
            case 1:
                Object collect2 = flow.collect(new ScoresCollector(collector, (QuestionPagingSource) pageSource, this.position, this.tracker, 1), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    checkResponse = collect2;
                }
                break;
            default:
                Object collect3 = flow.collect(new ScoresCollector(collector, (SearchPagingSource) pageSource, this.position, this.tracker, 2), continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    checkResponse = collect3;
                }
                break;
        }
        return checkResponse;
    }
}
