package app.chat;

import com.branelor.chat.provider.domain.models.Message;

/**
 * Keeps the state of a suspended ChatRepository.insertMessage call, including a Message field that
 * this class never writes itself.
 */
public final class SendMessageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChatRepository spilledRepository;
    public Message message;
    public Object result;
    public int label;
    public final ChatRepository repository;

    public SendMessageContinuation(ChatRepository chatRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label untouched; insertMessage is called
        // again with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.insertMessage(null, this);
    }
}
