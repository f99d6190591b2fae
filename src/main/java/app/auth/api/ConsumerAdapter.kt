/*
 * Adapts a one-argument Kotlin function to ResultListener, passing each result to it with an
 * unchecked cast.
 */
package app.auth.api

import app.listeners.ResultListener

class ConsumerAdapter(@JvmField val kind: Int, @JvmField val function: Function1<*, *>) : ResultListener {
    override fun onResult(t: Any?) {
        // Every kind value makes the same call.
        when (kind) {
            0 -> (function as Function1<Any?, Any>)(t)
            1 -> (function as Function1<Any?, Any>)(t)
            else -> (function as Function1<Any?, Any>)(t)
        }
    }
}
