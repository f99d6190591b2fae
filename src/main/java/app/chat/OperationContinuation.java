/*
 * Stores the state of a suspended ChatRepository.saveChatThread call, with public fields for a
 * ChatThreadEntity and an item list that only outside code fills.
 */
package app.chat;

import java.util.ArrayList;

import app.thread.ChatThreadEntity;

public final class OperationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChatRepository spilledRepository;
    public ChatThreadEntity thread;
    public ArrayList items;
    public Object result;
    public int label;
    public final ChatRepository repository;

    public OperationContinuation(ChatRepository chatRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is set on top of the current label, leaving its low bits as they were;
        // saveChatThread is re-entered with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveChatThread(null, this);
    }
}
