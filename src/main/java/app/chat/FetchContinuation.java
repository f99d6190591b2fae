/*
 * Holds what a suspended ChatRepository.fetchThreadMessages call keeps between steps: a thread id,
 * a messages list object and a list of messages, none of which this class sets itself.
 */
package app.chat;

import java.util.List;

import app.chat.models.ChatThreadMessagesList;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChatRepository spilledRepository;
    public String threadId;
    public ChatThreadMessagesList messagesList;
    public List messages;
    public Object result;
    public int label;
    public final ChatRepository repository;

    public FetchContinuation(ChatRepository chatRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 leaves the low bits of label unchanged, e.g. 2 becomes 0x80000002;
        // fetchThreadMessages is then re-entered with null, null, 0L and null in place of its
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchThreadMessages(null, null, 0L, null, this);
    }
}
