/*
 * A single shared static map with untyped keys and values, which starts empty.
 */
package app.config;

import java.util.HashMap;

public abstract class ConfigCache {
    public static final HashMap entries = new HashMap<>(0);
}
