package vo

import com.google.android.gms.internal.measurement.n_2

/** A scope of declared names; a child scope sees its parent's. */
interface ScopeFrame {
    fun createChild(): ScopeFrame
    fun declare(name: String, value: n_2)
}
