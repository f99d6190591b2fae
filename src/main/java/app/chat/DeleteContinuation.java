/*
 * Carries the state of a suspended ChatRepository.delete call; invokeSuspend stores the value it
 * is resumed with in result and re-enters delete, passing null for both other arguments.
 */
package app.chat;

public final class DeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object spilledValue;
    public Object result;
    public int label;
    public final ChatRepository repository;

    public DeleteContinuation(ChatRepository chatRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.repository.delete(null, null, this);
    }
}
