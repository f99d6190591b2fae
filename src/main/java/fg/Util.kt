package fg

import android.graphics.Bitmap

typealias LruCache = com.bumptech.glide.util.LruCache<Any?, Any?>

/** Glide's Util members ConfigHolder reads: bitmap sizes and the hex digest buffers. */
object Util {
    @JvmField
    val sha256Chars = CharArray(64)

    @JvmField
    val hexChars = "0123456789abcdef".toCharArray()

    @JvmStatic
    fun getBitmapByteSize(bitmap: Bitmap): Int = com.bumptech.glide.util.Util.getBitmapByteSize(bitmap)
}
