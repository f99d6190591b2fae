/*
 * Singleton coroutine context element, registered under AppModule.Key, that handles each coroutine
 * exception by passing it to the current thread's uncaught-exception handler after it briefly
 * takes the shared lock. Its equals treats any DefaultExceptionHandler or LegacyExceptionHandler
 * instance as equal.
 */
package dispatchers;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import context.AbstractCoroutineContextElement;
import context.CoroutineContext;

import coroutines.CoroutineExceptionHandler;

import di.AppModule;

public final class DefaultExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public static final DefaultExceptionHandler INSTANCE = new DefaultExceptionHandler();

    public static final Object lock = new Object();

    static {
        new ArrayList<>();
        new LinkedHashMap<>();
    }

    public DefaultExceptionHandler() {
        super(AppModule.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Object obj;

        obj = lock;

        // only acquires and releases the shared lock
        synchronized (obj) {

        }

        Thread current = Thread.currentThread();
        // The exception is delivered on the thread that calls handleException and is not rethrown.
        // Thread.getUncaughtExceptionHandler returns the handler set on the thread, or its thread
        // group if none is set.
        current.getUncaughtExceptionHandler().uncaughtException(current, exception);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof DefaultExceptionHandler) || (other instanceof LegacyExceptionHandler);
    }
}
