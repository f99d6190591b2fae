/*
 * Animation callback that, when the animated vector drawable ends, posts a SwitchRunnable built
 * with selector 17 and the stored drawable to the image view, so that work runs on the view's UI
 * thread after the callback returns.
 */
package app.core.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class ImageViewTarget extends Animatable2Compat.AnimationCallback {
    public final ImageView imageView;
    public final AnimatedVectorDrawableCompat callback;

    public ImageViewTarget(ImageView view, AnimatedVectorDrawableCompat callback) {
        this.imageView = view;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        imageView.post(new androidx.activity.SwitchRunnable(17, callback));
    }
}
