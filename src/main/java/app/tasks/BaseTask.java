/*
 * Base for tasks that carry a fixed priority and timeout and run against a TaskScope.
 */
package app.tasks;

import scope.TaskScope;

public abstract class BaseTask {
    public final int priority;
    public final int timeout;

    public BaseTask(int priority, int timeout) {
        this.priority = priority;
        this.timeout = timeout;
    }

    public abstract void execute(TaskScope scope);
}
