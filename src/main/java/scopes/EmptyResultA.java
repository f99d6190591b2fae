/*
 * Shared singleton ExecutorLogs built with the constructor argument 0.
 */
package scopes;

import logging.ExecutorLogs;

public final class EmptyResultA extends ExecutorLogs {

    public static final EmptyResultA INSTANCE = new EmptyResultA();

    protected EmptyResultA() {
        super(0);
    }
}
