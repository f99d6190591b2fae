/*
 * Opens an InputStream for a content Uri through the content resolver reached from the dialog. It
 * then launches an AttachmentUploadCoroutine with that stream, the dialog and the Uri, on
 * DispatcherHolder.dispatcher within the scope stored by create. No file name is carried here.
 * invoke builds a fresh instance through create and runs its body immediately with Unit. The body
 * returns Unit in a single pass without suspending. Any throwable, including the checked one
 * declared by openInputStream, is passed to the caller as is through rethrow.
 */
package app.attachments.dialog;

import android.net.Uri;

import builders.CoroutineLauncher;

import com.branelor.attachments.AttachmentsBottomSheetDialog;

import common.CommonUtils;

import concurrency.AppDispatchers;
import concurrency.CoroutineScope;

import continuations.SuspendLambda;

import kotlin.coroutines.Continuation;

import dispatch.DispatcherHolder;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import java.io.InputStream;

import runtime.Unit;

import scheduling.Dispatcher;

public final class OpenStreamCoroutine extends SuspendLambda implements Function2 {
    public final AttachmentsBottomSheetDialog dialog;
    /**
     * Assigned only in create. invokeSuspend casts it to CoroutineScope, so a directly constructed
     * instance would launch with a null scope.
     */
    public Object scope;
    public final Uri uri;

    public OpenStreamCoroutine(AttachmentsBottomSheetDialog attachmentsBottomSheetDialog, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.dialog = attachmentsBottomSheetDialog;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OpenStreamCoroutine openStreamCoroutine = new OpenStreamCoroutine(this.dialog, this.uri, continuation);
        openStreamCoroutine.scope = obj;
        return openStreamCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // openInputStream declares a checked exception; it is passed on unchanged
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            CommonUtils.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            AttachmentsBottomSheetDialog attachmentsBottomSheetDialog = this.dialog;
            // Ownership of the opened stream goes to AttachmentUploadCoroutine. This class never
            // closes it.
            InputStream openInputStream = attachmentsBottomSheetDialog.b0().getContentResolver().openInputStream(this.uri);
            Dispatcher dispatcherDefault = AppDispatchers.IO;
            // The upload is started and not awaited. This body finishes as soon as the launch call
            // returns.
            CoroutineLauncher.launch(coroutineScope, DispatcherHolder.dispatcher, 0, new AttachmentUploadCoroutine(attachmentsBottomSheetDialog, openInputStream, this.uri, null), 2);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation gets its own instance holding the given scope.
        return ((OpenStreamCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Throws any Throwable without wrapping it, relying on the unchecked generic cast. The
     * declared return type exists only so callers can use it in a throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
