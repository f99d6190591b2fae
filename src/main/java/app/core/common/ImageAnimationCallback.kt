package app.core.common

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/**
 * Starts the animation again each time it ends, so the loading image keeps moving.
 */
class ImageAnimationCallback(
    private val imageView: ImageView,
    private val animatedDrawable: AnimatedVectorDrawableCompat,
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        imageView.post { animatedDrawable.start() }
    }
}
