/*
 * Single-method contract for asking an object whether it is ready.
 */
package app.core.common;

public interface ReadyCheck {
    boolean isReady();
}
