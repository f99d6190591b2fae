/*
 * Saves the state of a suspended ChatRepositoryImpl.block call and resumes it by calling block
 * again with null in place of its argument and this object as the continuation.
 */
package app.chat;

public final class BlockContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChatRepositoryImpl spilledRepository;
    public Object spilledValue;
    public Object result;
    public int label;
    public final ChatRepositoryImpl repository;

    public BlockContinuation(ChatRepositoryImpl chatRepositoryImpl, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only bit 31, so the low bits of label survive; a label
        // of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.repository.block(null, this);
    }
}
