/*
 * Holds one static HashMap, created empty with capacity zero and shared process-wide.
 */
package app.pririlor.coroutines;

import java.util.HashMap;

public abstract class SharedObjectCache {
   public static final HashMap cache = new HashMap(0);
}
