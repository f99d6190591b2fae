package androidx.activity

import d.CallbackHolder

/** Tells a font callback that its request failed with [reason]. */
class g_2(val owner: Any?, val callback: CallbackHolder, val reason: Int, val kind: Int) : Runnable {
    override fun run() {
        callback.onTypefaceRequestFailed(reason)
    }
}
