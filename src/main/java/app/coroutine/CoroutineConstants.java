/*
 * Holds one shared static reference to the background coroutine dispatcher.
 */
package app.coroutine;

import dispatchers.AppDispatchers;
import scheduling.BackgroundDispatcher;

public abstract class CoroutineConstants {
    public static final BackgroundDispatcher dispatcher = AppDispatchers.background;
}
