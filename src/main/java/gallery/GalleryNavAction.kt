package gallery

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Opens the gallery on [images] at [position]; the arguments are the keys GalleryActivityArgs
 * reads.
 */
class GalleryNavAction(
    override val actionId: Int,
    val images: Array<String>?,
    val position: Int
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putStringArray("images", images)
            result.putInt("position", position)
            return result
        }
}
