/*
 * Suspend lambda that opens the attachment's content Uri through the fragment's ContentResolver
 * and hands the open stream to MessagesThreadFileUploadCoroutine. That coroutine is launched on
 * the main dispatcher in the scope this lambda received. invoke calls create to get a fresh copy
 * holding that scope, then runs invokeSuspend once with Unit. The body never suspends, so the
 * launch is fire-and-forget and invokeSuspend returns Unit at once.
 */
package app.chat.actions;

import android.content.ContentResolver;
import android.net.Uri;

import com.branelor.chat.ui.MessagesThreadFragment;

import java.io.InputStream;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class AttachmentCopyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MessagesThreadFragment fragment;
	public final Uri uri;
	/**
	 * The CoroutineScope receiver, set only by create; it stays null in an instance built by the
	 * constructor alone, so only run copies that create returned.
	 */
	public Object scope;

	public AttachmentCopyCoroutine(MessagesThreadFragment fragment, Uri uri, Continuation completion) {
		super(2, completion);
		this.fragment = fragment;
		this.uri = uri;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		AttachmentCopyCoroutine coroutine = new AttachmentCopyCoroutine(this.fragment, this.uri, completion);
		coroutine.scope = value;
		return coroutine;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		try {
			Object s = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(result);

			CoroutineScope scope = (CoroutineScope) this.scope;
			MessagesThreadFragment fragment = this.fragment;
			// requireContext throws IllegalStateException when the fragment is not attached, and
			// the catch below passes that straight out of invokeSuspend.
			ContentResolver resolver = fragment.requireContext().getContentResolver();
			Uri uri = this.uri;
			// Opened here, before the launch, and passed to the upload coroutine without being
			// closed; from then on that coroutine owns the stream.
			InputStream stream = resolver.openInputStream(uri);
			fragment.getViewModel().getDispatchers().getClass();
			CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

			BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (launched, continuation) -> new MessagesThreadFileUploadCoroutine(fragment, stream, uri).invoke(continuation));

			return Unit.INSTANCE;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public final Object invoke(Object input, Object continuation) {
		return ((AttachmentCopyCoroutine) create((CoroutineScope) input, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	// Rethrows checked exceptions (e.g. from openInputStream) without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
