/*
 * A two-argument suspending callback that receives a list and asks the StreamsViewModel to refresh
 * and clear whenever the list has items. Each invoke builds a fresh instance through create
 * carrying the list, then runs its body at once with Unit.
 */
package app.streams;


import com.branelor.rooms.streams.ui.StreamsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StreamsItemsRefresher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StreamsViewModel viewModel;
    public Object items;

    public StreamsItemsRefresher(StreamsViewModel viewModel, Continuation continuation) {

        super(2, continuation);

        this.viewModel = viewModel;

    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        StreamsViewModel streamsViewModel = this.viewModel;
        StreamsItemsRefresher refresher = new StreamsItemsRefresher(streamsViewModel, continuation);

        refresher.items = obj;

        return refresher;

    }
    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resume value is a failure; invoke passes Unit, so this does not throw
        // there.
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) this.items;

        // An empty list does nothing, and items must not be null or this throws.
        if (!list.isEmpty()) {

            this.viewModel.refreshAndClear();

        }

        return Unit.INSTANCE;

    }
    @Override
    public final Object invoke(Object obj, Object obj2) {

        StreamsItemsRefresher refresher = (StreamsItemsRefresher) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refresher.invokeSuspend(unit);
        return unit;

    }

}
