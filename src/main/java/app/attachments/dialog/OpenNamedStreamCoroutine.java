/*
 * Opens an InputStream for a content Uri through the content resolver reached from the dialog. It
 * then launches a DocumentUploadCoroutine with that stream, the dialog, the file name and the Uri,
 * on DispatcherHolder.dispatcher within the scope stored by create. invoke builds a fresh instance
 * through create and runs its body at once with Unit. The body does its work in one pass and
 * returns Unit without suspending. Any throwable raised here, including the checked exception
 * openInputStream declares, reaches the caller unchanged through rethrow.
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

public final class OpenNamedStreamCoroutine extends SuspendLambda implements Function2 {
    public final AttachmentsBottomSheetDialog dialog;
    public final String fileName;
    /**
     * Set only by create. An instance built directly by the constructor has a null scope, so the
     * body must run on an instance made by create, as invoke does.
     */
    public Object scope;
    public final Uri uri;

    public OpenNamedStreamCoroutine(AttachmentsBottomSheetDialog attachmentsBottomSheetDialog, Uri uri, String str, Continuation continuation) {
        super(2, continuation);
        this.dialog = attachmentsBottomSheetDialog;
        this.uri = uri;
        this.fileName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OpenNamedStreamCoroutine openNamedStreamCoroutine = new OpenNamedStreamCoroutine(this.dialog, this.uri, this.fileName, continuation);
        // The first argument is the coroutine scope. It is kept so invokeSuspend can launch the
        // upload inside it.
        openNamedStreamCoroutine.scope = obj;
        return openNamedStreamCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // openInputStream declares a checked exception; it is passed on unchanged
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            CommonUtils.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            AttachmentsBottomSheetDialog attachmentsBottomSheetDialog = this.dialog;
            // The stream is opened here, on the thread running this body, and its ownership passes
            // to DocumentUploadCoroutine. Nothing in this class closes it.
            InputStream openInputStream = attachmentsBottomSheetDialog.b0().getContentResolver().openInputStream(this.uri);
            Dispatcher dispatcherDefault = AppDispatchers.IO;
            // The launched upload is not awaited, so invokeSuspend returns right after handing it
            // off.
            CoroutineLauncher.launch(coroutineScope, DispatcherHolder.dispatcher, 0, new DocumentUploadCoroutine(attachmentsBottomSheetDialog, openInputStream, this.fileName, this.uri, null), 2);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created on every call, so the captured dialog, Uri and file name are
        // shared but the scope field is not.
        return ((OpenNamedStreamCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The unchecked cast to the type variable lets a checked Throwable leave a method that
     * declares none. The RuntimeException return type only allows the caller to write throw
     * rethrow(t); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
