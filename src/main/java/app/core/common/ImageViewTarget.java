package app.core.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image target that hands the result to the callback on the view's UI thread.
 */
public final class ImageViewTarget extends i2.b_2 {
    public final ImageView imageView;
    public final i2.f_2 callback;

    public ImageViewTarget(ImageView view, i2.f_2 callback) {
        this.imageView = view;
        this.callback = callback;
    }

    @Override
    public final void a(Drawable drawable) {
        // Posting defers the callback until the view's message queue runs it; the drawable itself
        // is not passed on.
        imageView.post(new androidx.activity.b_2(17, callback));
    }
}
