package flow;

import java.util.LinkedHashMap;

import nq.d_2;
import pq.c_2;

/**
 * Keeps the current source and cache alive while collectMapped suspends.
 */
public final class MapCollectContinuation extends c_2 {

    public CollectSource current;
    public LinkedHashMap cache;
    public Object result;
    public int label;
    public final CollectSource source;

    public MapCollectContinuation(CollectSource collectSource, d_2 continuation) {
        super(continuation);
        this.source = collectSource;
    }

    @Override
    public final Object i(Object value) {
        this.result = value;
        // Flags the frame as resumed so collectMapped continues from the saved label rather than
        // restarting.
        this.label |= Integer.MIN_VALUE;
        return source.collectMapped(this);
    }
}
