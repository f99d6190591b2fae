/*
 * Continuation for a suspended ViewModelCollector.collect call; resuming it records the result and
 * calls collect again with a null first argument and itself.
 */
package app.chat.actions;

import app.viewmodel.ViewModelCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
	public final ViewModelCollector delegate;
	public Object result;
	public int label;

	public RetryContinuation(ViewModelCollector delegate, Continuation completion) {
		super(completion);
		this.delegate = delegate;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.result = value;
		// Sets the top bit of label (0x80000000) and keeps its low bits.
		this.label |= 0x80000000;

		Object res = this.delegate.collect(null, this);
		return res;
	}
}
