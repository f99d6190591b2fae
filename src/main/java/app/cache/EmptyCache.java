/*
 * One shared HashMap, raw-typed, publicly reachable and created with initial capacity zero.
 */
package app.cache;

import java.util.HashMap;

public abstract class EmptyCache {

    public final static HashMap cache = new HashMap<>(0);

}
