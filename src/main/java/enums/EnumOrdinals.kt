package enums

/** Ordinals of an enum kept as plain ints: 1 to count (0 stands for null). */
object EnumOrdinals {
    fun all(count: Int): IntArray = IntArray(count) { it + 1 }
}
