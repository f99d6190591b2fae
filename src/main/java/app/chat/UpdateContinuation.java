package app.chat;

/**
 * Continuation for a suspended ChatRepository.update call: on resume it saves the value in result,
 * sets the sign bit of label and re-enters update with three nulls and itself.
 */
public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChatRepository spilledRepository;
    public Object result;
    public int label;
    public final ChatRepository repository;

    public UpdateContinuation(ChatRepository chatRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.update(null, null, null, this);
    }
}
