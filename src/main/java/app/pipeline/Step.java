/*
 * Composable step contract: apply maps a value, while remove, keyed and chain derive new steps.
 */
package app.pipeline;

import app.callbacks.ConstantDispatchLambda;

public interface Step {
    /**
     * Because START is set by a method call it is 0 but not a compile-time constant, so it is read
     * at run time.
     */
    public static final int START = createStart();

    static int createStart() {
        return 0;
    }

    Object apply(Object value, ConstantDispatchLambda label);

    Step remove(MessagesListArgs key);

    KeyedStep keyed(MessagesListArgs keyFn);

    Step chain(Step next);
}
