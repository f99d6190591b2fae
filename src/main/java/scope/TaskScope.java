package scope;

/**
 * The scope a task runs in (BaseTask.execute).
 */
public interface TaskScope {
}
