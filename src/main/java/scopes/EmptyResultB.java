/*
 * Shared singleton ExecutorLogs built with the constructor argument 0.
 */
package scopes;

import logging.ExecutorLogs;

public final class EmptyResultB extends ExecutorLogs {

    public static final EmptyResultB INSTANCE = new EmptyResultB();

    protected EmptyResultB() {
        super(0);
    }
}
