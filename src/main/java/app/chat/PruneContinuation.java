package app.chat;

/**
 * Holds the state of one suspended pruneMessages call; it keeps no locals beyond the result and
 * label.
 */
public final class PruneContinuation extends pq.c_2 {
    public Object result;
    public int label;
    public final ChatRepository repository;

    public PruneContinuation(ChatRepository chatRepository, nq.d_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; the null and false arguments are ignored once the state
        // is restored.
        this.label |= Integer.MIN_VALUE;
        return this.repository.pruneMessages(null, false, this);
    }
}
