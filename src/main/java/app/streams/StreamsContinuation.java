/*
 * Saved state of a suspended StreamsViewModel.hasNoAccess call. Resuming stores the result, sets
 * label's sign bit to mark the call as a resumption and re-enters hasNoAccess with this
 * continuation.
 */
package app.streams;

import com.branelor.rooms.streams.ui.StreamsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamsContinuation extends ContinuationImpl {

    public final StreamsViewModel viewModel;

    public Object result;
    public int label;

    public StreamsContinuation(StreamsViewModel viewModel, Continuation continuation) {

        super(continuation);

        this.viewModel = viewModel;

    }
    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.viewModel.hasNoAccess(this);

    }

}
