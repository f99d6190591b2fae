package j0

import android.graphics.Typeface
import d.CallbackHolder

/** A font fetch's result: the typeface, or a failure [code] (0 when it succeeded). */
class FetchResult(@JvmField val value: Typeface?, @JvmField val code: Int)

/** Hands a fetched typeface to its callback. */
class CallbackRunnable(val kind: Int, val owner: Any?, val callback: CallbackHolder, val typeface: Typeface?) : Runnable {
    override fun run() {
        callback.onTypefaceRetrieved(typeface!!)
    }
}
