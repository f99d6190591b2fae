package app.chat;

import app.audio.ChatMapper;

/**
 * Holds the state of a suspended ChatRepository.syncChats call, including a ChatMapper field;
 * invokeSuspend records the resume value, sets bit 31 of label and calls syncChats again with null
 * and itself.
 */
public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChatMapper mapper;
    public Object result;
    public int label;
    public final ChatRepository repository;

    public SyncContinuation(ChatRepository chatRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncChats(null, this);
    }
}
