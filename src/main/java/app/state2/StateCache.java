/*
 * A single shared static map with untyped keys and values, which starts empty.
 */
package app.state2;

import java.util.HashMap;

public abstract class StateCache {
    public static final HashMap entries = new HashMap<>(0);
}
