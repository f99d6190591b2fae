/*
 * Holds the suspended state of AttachmentUploadCollector.handleUploadResult. On resume it stores
 * the result in value, sets the top bit of state and calls handleUploadResult again, passing null
 * as the Resource and itself as the continuation.
 */
package app.attachments.dialog;

import app.prefs.Resource;

import continuations.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public final AttachmentUploadCollector descriptor;
    public int state;
    public AttachmentUploadCollector target;
    public Resource result;
    public Object value;

    public CollectContinuation(AttachmentUploadCollector attachmentUploadCollector, Continuation continuation) {
        super(continuation);
        this.descriptor = attachmentUploadCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The OR keeps the lower bits. For example, state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.descriptor.handleUploadResult(null, this);
    }
}
