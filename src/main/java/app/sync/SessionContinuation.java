package app.sync;

import app.core.ConfigHolder;

import nq.d_2;

import pq.c_2;

/**
 * Continuation frame for ConfigHolder.loadFromRemote; result carries the value handed back on
 * resume.
 */
public final class SessionContinuation extends c_2 {
    public int label;
    public final ConfigHolder source;
    public Object result;

    public SessionContinuation(ConfigHolder configHolder, d_2 continuation) {
        super(continuation);
        this.source = configHolder;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // The high bit flags a resume so loadFromRemote reuses this frame and its saved label.
        this.label |= 0x80000000;
        return this.source.loadFromRemote(this);
    }
}
