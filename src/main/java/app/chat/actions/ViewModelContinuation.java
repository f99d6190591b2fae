package app.chat.actions;

import app.callbacks.MappingCollector;

import nq.d_2;

import pq.c_2;

/**
 * Continuation frame for a suspended emit on the collector: label holds the resume state and
 * result holds the value the resumed call receives.
 */
public final class ViewModelContinuation extends c_2 {
    public int label;
    public Object result;
    public final MappingCollector source;

    public ViewModelContinuation(MappingCollector collector, d_2 cont) {
        super(cont);
        source = collector;
    }

    @Override
    public final Object i(Object r) {
        this.result = r;
        // Setting the sign bit marks this frame as resuming, so emit reuses it instead of wrapping
        // it in a new frame.
        this.label |= 0x80000000;
        return this.source.emit(null, this);
    }
}
