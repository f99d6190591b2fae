/*
 * A two-argument suspending callback that writes each received string into the title view of the
 * StreamsFragment's binding. invoke creates a new instance holding the string through create and
 * runs its body right away, returning Unit.
 */
package app.streams;


import com.branelor.rooms.streams.ui.StreamsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StreamsTitleUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StreamsFragment fragment;
    public Object title;

    public StreamsTitleUpdater(StreamsFragment streamsFragment, Continuation continuation) {

        super(2, continuation);

        this.fragment = streamsFragment;

    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        StreamsFragment streamsFragment = this.fragment;
        StreamsTitleUpdater updater = new StreamsTitleUpdater(streamsFragment, continuation);

        updater.title = obj;

        return updater;

    }
    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Throws only if the resume value is a failure result, which the Unit passed by invoke is
        // not.
        kotlin.ResultKt.throwOnFailure(obj);
        String str = (String) this.title;

        // A null string is handed to setText as is, and getBinding must be usable when this runs.
        this.fragment.getBinding().titleView.setText(str);

        return Unit.INSTANCE;

    }
    @Override
    public final Object invoke(Object obj, Object obj2) {

        StreamsTitleUpdater updater = (StreamsTitleUpdater) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;

    }

}
