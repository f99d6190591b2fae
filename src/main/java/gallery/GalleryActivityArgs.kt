/*
 * Navigation arguments for the gallery: a start position and an optional array of image strings.
 * Both are read from a Bundle, with defaults for missing keys.
 */
package gallery

import android.os.Bundle
import androidx.navigation.NavArgs

class GalleryActivityArgs(val position: Int, val images: Array<String>?): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryActivityArgs {
            val position: Int
            bundle.classLoader = GalleryActivityArgs::class.java.classLoader
            val images = if (bundle.containsKey("images")) bundle.getStringArray("images") else null
            // A missing position defaults to 0, and a missing images key gives null.
            position = if (bundle.containsKey("position")) bundle.getInt("position") else 0
            return GalleryActivityArgs(position, images)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryActivityArgs) return false
        if (images != other.images) return false
        if (position != other.position) return false
        return true
    }
    override fun hashCode(): Int {
        var result = images?.contentHashCode() ?: 0
        // The hash uses the usual multiplier of 31; null images with position 2 give 31 * 0 + 2 =
        // 2.
        result = 31 * result + position
        return result
    }
    override fun toString(): String {
        return "GalleryActivityArgs(images=${images.contentToString()}, position=$position)"
    }
}
