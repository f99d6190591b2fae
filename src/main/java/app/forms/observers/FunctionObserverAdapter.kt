/*
 * Wraps a one-argument function as a LiveData Observer whose identity is the function itself.
 * onChanged passes each value on, getFunctionDelegate exposes the function, and equals and
 * hashCode both depend only on it, so adapters built with different kinds around the same function
 * are interchangeable in equality checks.
 */
package app.forms.observers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to the wrapped function, whatever the kind.
class FunctionObserverAdapter(val kind: Int, val function: Function1<Any?,Unit>):Observer<Any?>,FunctionAdapter{
    /**
     * Values, null included, reach the function unchanged.
     */
    override fun onChanged(t: Any?) {
        // kind changes no outcome: kind 3 and kind 99 both end in the same invoke call with the
        // same value.
        when(this.kind){
        0-> function.invoke(t)

        1-> function.invoke(t)

        2-> function.invoke(t)

        3-> function.invoke(t)

        4-> function.invoke(t)

        5-> function.invoke(t)

        6-> function.invoke(t)

        7-> function.invoke(t)

        8-> function.invoke(t)

        9-> function.invoke(t)

        10-> function.invoke(t)

        11-> function.invoke(t)

        12-> function.invoke(t)

        13-> function.invoke(t)

        14-> function.invoke(t)

        15-> function.invoke(t)

        16-> function.invoke(t)

        17-> function.invoke(t)

        18-> function.invoke(t)

        19-> function.invoke(t)

        20->function.invoke(t)

        else->function.invoke(t)

    }
    }

    /**
     * Other adapters read this in their equals, so two wrappers are matched by the function they
     * carry rather than by their own identity.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal only to objects that are both an Observer and a FunctionAdapter with an equal
     * delegate; a plain Observer wrapping the same function, or null, gives false.
     */
    override fun equals(other: Any?): Boolean {
        when(this.kind){
        // Comparison uses the wrapped function's equals, so the result depends on how that
        // function defines equality; the same function instance always matches.
        0->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        // Branches 1 through 20 and else repeat branch 0, so which kind built the adapter never
        // changes the answer.
        1->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        2->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        3->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        4->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        5->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        6->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        7->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        8->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        9->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        10->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        11->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        12->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        13->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        14->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        15->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        16->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        17->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        18->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        19->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        20->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        else->return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false
    }
    }

    /**
     * The hash comes from the function alone, matching equals: two adapters that compare equal
     * through the same function also share a hash, whatever their kinds.
     */
    override fun hashCode(): Int {
        when(this.kind){
        0->return function.hashCode()

        1->return function.hashCode()

        2->return function.hashCode()

        3->return function.hashCode()

        4->return function.hashCode()

        5->return function.hashCode()

        6->return function.hashCode()

        7->return function.hashCode()

        8->return function.hashCode()

        9->return function.hashCode()

        10->return function.hashCode()

        11->return function.hashCode()

        12->return function.hashCode()

        13->return function.hashCode()

        14->return function.hashCode()

        15->return function.hashCode()

        16->return function.hashCode()

        17->return function.hashCode()

        18->return function.hashCode()

        19->return function.hashCode()

        // Every branch, else included, returns the same value, so kinds 0 and 20 give one
        // function.hashCode() for one function.
        20->return function.hashCode()

        else->return function.hashCode()
    }
    }
}
