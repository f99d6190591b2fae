/*
 * Wraps a function as a LiveData Observer that passes each changed value to it and exposes it as
 * the delegate, so adapters compare and hash by that function.
 */
package app.observer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(@JvmField val kind: Int, @JvmField val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Hashes only the wrapped function to stay consistent with equals, which ignores kind.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
