/*
 * Keeps the state of a suspended ChatRepository.join call in public fields for a source
 * collection, an iterator and a destination collection, none of which this class sets.
 */
package app.chat;

import java.util.Collection;
import java.util.Iterator;

public final class JoinContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChatRepository spilledRepository;
    public Collection collection;
    public Iterator iterator;
    public Collection destination;
    public Object result;
    public int label;
    public final ChatRepository repository;

    public JoinContinuation(ChatRepository chatRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in, so the step number in the low bits stays intact; join is then
        // called again with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.join(null, this);
    }
}
