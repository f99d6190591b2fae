package qf

import android.graphics.Bitmap

typealias ArrayPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

/** Glide's LruPoolStrategy (package-private there): how a bitmap pool keys and reuses bitmaps. */
interface LruPoolStrategy {
    fun removeLast(): Bitmap?
    fun returnBitmap(bitmap: Bitmap)
    fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap?
    fun getBitmapKey(width: Int, height: Int, config: Bitmap.Config?): String
    fun getBitmapSize(bitmap: Bitmap): Int
    fun getStringDescription(bitmap: Bitmap): String
}

/** Glide's AttributeStrategy.Key: a bitmap's size and config. */
data class AttributeKey(var width: Int = 0, var height: Int = 0, var config: Bitmap.Config? = null)

/** Glide's AttributeStrategy.KeyPool: hands out keys to fill in. */
class KeyPool(val kind: Int) {
    fun get(): Any = AttributeKey()
}

/** Glide's GroupedLinkedMap: values grouped by key, the least recently used group given up first. */
class GroupedLinkedMap(val kind: Int, val unused: Int) {
    private val groups = LinkedHashMap<Any, ArrayList<Any?>>(16, 0.75f, true)

    /** put */
    fun n(key: Any, value: Any?) {
        groups.getOrPut(key) { ArrayList() }.add(value)
    }

    /** get: takes a value of the key's group, which becomes the most recently used */
    fun c(key: Any): Any? = groups[key]?.removeLastOrNull()

    /** removeLast: takes a value of the least recently used group that has one */
    fun p(): Any? {
        val it = groups.entries.iterator()
        while (it.hasNext()) {
            val values = it.next().value
            if (values.isNotEmpty()) return values.removeAt(values.size - 1)
            it.remove()
        }
        return null
    }

    override fun toString(): String = "GroupedLinkedMap( " + groups.entries.joinToString(", ") { "{" + it.key + ":" + it.value.size + "}" } + " )"
}
