package androidx.recyclerview.widget

/** An entry ordered ascending by [a] (SortComparator kind 1). */
class s_2 {
    @JvmField var a: Int = 0
}
