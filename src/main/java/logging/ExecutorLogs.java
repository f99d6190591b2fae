package logging;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the lambda singletons built with their arity.
 */
public abstract class ExecutorLogs extends Lambda {

    protected ExecutorLogs(int arity) {
        super(arity);
    }
}
