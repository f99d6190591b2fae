/*
 * Shows a received title string as the text of the classwork list's empty view. Each invoke call
 * builds a fresh instance through create, which stores the received value in title, and then runs
 * invokeSuspend on that instance at once. invokeSuspend casts title to String and sets it on
 * emptyView of the fragment's binding. Every instance made from one collector shares the same
 * fragment.
 */
package app.classwork.list;

import runtime.RuntimeUtils;

import app.classwork.binding.ClassworkListBinding;

import com.branelor.classwork.ui.ClassworkListFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClassworkTitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClassworkListFragment fragment;
    public Object title;
    public ClassworkTitleCoroutine(final ClassworkListFragment classworkListFragment, final Continuation cont) {
        // The arity of 2 matches invoke's two parameters: the received value and the Continuation.
        super(2, cont);
        this.fragment = classworkListFragment;
    }

    @Override
    public final Continuation create(final Object o, final Continuation cont) {
        final ClassworkTitleCoroutine collector = new ClassworkTitleCoroutine(this.fragment, cont);
        collector.title = o;
        return collector;
    }

    @Override
    public Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        RuntimeUtils.throwOnFailure(o);
        // invoke has already cast the value to String before create stores it, so this cast holds
        // for calls made through invoke.
        final String text = (String) this.title;
        final int value = ClassworkListFragment.DEFAULT_VALUE;
        ((ClassworkListBinding)(Object)this.fragment.getBinding()).emptyView.setText(text);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object o, final Object obj) {
        // Each value gets its own instance, so this collector's title field is never overwritten.
        final ClassworkTitleCoroutine coroutine = (ClassworkTitleCoroutine) this.create((String) o, (Continuation) obj);
        // The body runs synchronously, with Unit as the incoming result. invoke then returns Unit,
        // not the body's result.
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
