/*
 * Same shape as RetryContinuation: the resumed value lands in result, the top bit of label is set,
 * and delegate.collect is called again with null and this continuation.
 */
package app.chat.actions;

import app.viewmodel.ViewModelCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingTaskContinuation extends ContinuationImpl {
	public final ViewModelCollector delegate;
	public Object result;
	public int label;

	public SuspendingTaskContinuation(ViewModelCollector delegate, Continuation completion) {
		super(completion);
		this.delegate = delegate;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.result = value;
		this.label |= 0x80000000;

		Object res = this.delegate.collect(null, this);
		return res;
	}
}
