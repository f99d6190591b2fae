package gallery

import android.os.Bundle
import androidx.navigation.NavDirections

/** Opens the gallery at [position] of [images] (the arguments GalleryActivityArgs reads). */
class GalleryNavAction(override val actionId: Int, val images: Array<String>, val position: Int) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            putStringArray("images", images)
            putInt("position", position)
        }
}
