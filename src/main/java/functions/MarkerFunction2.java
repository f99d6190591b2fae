/*
 * Marker sub-interface of kotlin.Function that declares no members of its own.
 */
package functions;

import kotlin.Function;

public interface MarkerFunction2 extends Function {
    // marker interface
}
