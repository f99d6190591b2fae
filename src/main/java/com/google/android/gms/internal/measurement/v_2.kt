package com.google.android.gms.internal.measurement

import vo.ScopeFrame

/** A value declared in a [ScopeFrame]. */
interface n_2

/** Opens a [ScopeFrame] holding one declared value. */
interface v_2 {
    fun k(fieldName: n_2): ScopeFrame
}
