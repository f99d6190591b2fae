package app.holders;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.audio.DispatchersProvider;
import app.core.Holder;

/**
 * Listens to the load of a section's remote icon for the row held by [api]: a failed load puts
 * the forms icon back, so the row is never left blank.
 */
public final class ApiHolder implements RequestListener<Drawable> {

    public final Holder api;

    public ApiHolder(Holder holder) {
        this.api = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ((AppCompatImageView) api.secondary).setImageResource(DispatchersProvider.iconFor("forms_v2").getResId());
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
