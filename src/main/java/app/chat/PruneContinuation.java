/*
 * Resumes a suspended ChatRepository.pruneMessages call: the incoming value goes to result, label
 * gets its sign bit set, and pruneMessages is called again with null, false and this object.
 */
package app.chat;

public final class PruneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ChatRepository repository;

    public PruneContinuation(ChatRepository chatRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.pruneMessages(null, false, this);
    }
}
