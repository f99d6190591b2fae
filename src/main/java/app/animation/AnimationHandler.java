/*
 * Holds the shared state for dispatching animation frames, with a static ThreadLocal slot. It
 * declares no methods, so callers read and write its callback collections, frame time and dirty
 * flag directly.
 */
package app.animation;

import callback.CallbackRunnable;

import collection.SimpleArrayMap;

import java.util.ArrayList;

public final class AnimationHandler {

    public static final ThreadLocal threadLocal = new ThreadLocal();

    public final SimpleArrayMap callbackMap = new SimpleArrayMap();

    public final ArrayList callbacks = new ArrayList();

    public FrameScheduler frameScheduler;

    public final CallbackRunnable dispatcher = new CallbackRunnable(19, this);

    public long frameTime = 0L;

    public boolean dirty = false;
}
