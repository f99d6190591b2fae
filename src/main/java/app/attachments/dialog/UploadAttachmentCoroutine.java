/*
 * Hands an already opened InputStream to uploadAttachment on the dialog's attachments view model.
 * Along with the stream it passes the pictures directory path for the dialog, the AttachmentItem,
 * the file name, and the file size worked out for the Uri. Unlike the stream-opening coroutines,
 * create discards its scope argument, because the body launches nothing. invoke creates a fresh
 * instance and runs it at once with Unit. The body returns Unit without suspending.
 */
package app.attachments.dialog;

import android.net.Uri;

import app.core.common.AppUtilsKt;
import app.imageeditor.tasks.AttachmentItem;

import com.branelor.attachments.AttachmentsBottomSheetDialog;

import common.CommonUtils;

import concurrency.CoroutineScope;

import continuations.SuspendLambda;

import kotlin.coroutines.Continuation;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import java.io.InputStream;

import runtime.Unit;

public final class UploadAttachmentCoroutine extends SuspendLambda implements Function2 {
    public final AttachmentItem repository;
    public final InputStream stream;
    public final AttachmentsBottomSheetDialog dialog;
    public final String fileName;
    public final Uri uri;

    public UploadAttachmentCoroutine(AttachmentsBottomSheetDialog dialog, InputStream inputStream, AttachmentItem attachmentItem, String str, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.stream = inputStream;
        this.repository = attachmentItem;
        this.fileName = str;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UploadAttachmentCoroutine uploadAttachmentCoroutine = new UploadAttachmentCoroutine(this.dialog, this.stream, this.repository, this.fileName, this.uri, continuation);
        // The first argument, the scope, is dropped; only the captured values are copied.
        return uploadAttachmentCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(obj);
        int i = AttachmentsBottomSheetDialog.DEFAULT_POSITION;
        AttachmentsBottomSheetDialog attachmentsBottomSheetDialog = this.dialog;
        // Java evaluates arguments left to right, so the directory path is computed before
        // getFileSize. Both run before uploadAttachment is entered, on the thread running this
        // body. The stream is passed on without being read or closed here.
        this.dialog.getAttachmentsViewModel().uploadAttachment(this.stream, AppUtilsKt.getPicturesDirectoryPath(attachmentsBottomSheetDialog), this.repository, this.fileName, AttachmentsBottomSheetDialog.getFileSize(attachmentsBottomSheetDialog, this.uri));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance, so one UploadAttachmentCoroutine can be invoked more
        // than once with the same stream.
        return ((UploadAttachmentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
