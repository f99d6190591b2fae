package app.sync;

import app.core.AuthSource;

import nq.d_2;

import pq.c_2;

/**
 * Continuation frame for a suspended AuthSource.loadAuth call.
 */
public final class AuthContinuation extends c_2 {
    public int label;
    public Object result;
    public final AuthSource source;

    public AuthContinuation(AuthSource authSource, d_2 cont) {
        super(cont);
        source = authSource;
    }

    @Override
    public final Object i(Object r) {
        this.result = r;
        // The high bit marks a resumed frame so loadAuth continues from label instead of
        // restarting.
        this.label |= 0x80000000;
        return this.source.loadAuth(this);
    }
}
