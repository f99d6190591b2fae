package app.core

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import ip.Entry

/** A value with the holder that made it; [kind] says which. */
class OwnerHolder(@JvmField val owner: Any?, @JvmField val value: Any?, @JvmField val kind: Int)

/** An [Entry] standing for another one, made by [owner]. */
class DelegateHolder(@JvmField val owner: Any?, @JvmField val delegate: Any?, @JvmField val kind: Int) : Entry

// ExtendedFloatingActionButton's private originalHeight, extendedPaddingStart and extendedPaddingEnd,
// read through its public members (ConfigHolder measures the extended button with them).
internal val ExtendedFloatingActionButton.j0: Int
    get() = layoutParams?.height ?: -1
internal val ExtendedFloatingActionButton.b0: Int
    get() = paddingStart
internal val ExtendedFloatingActionButton.c0: Int
    get() = paddingEnd
