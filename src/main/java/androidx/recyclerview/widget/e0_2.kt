package androidx.recyclerview.widget

/** A prefetch task as the list's prefetch ordering (SortComparator kind 2) reads it. */
class e0_2 {
    /** Whether the task must run now. */
    @JvmField var a: Boolean = false
    /** The list's scroll velocity. */
    @JvmField var b: Int = 0
    /** Distance to the item to prefetch. */
    @JvmField var c: Int = 0
    /** The list to prefetch for; null when the task is unused. */
    @JvmField var d: RecyclerView? = null
}
