package games;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a games row: the title, the description, the details shown when the row is
 * expanded and the arrow that turns with it.
 */
public final class GameItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView description;
    public final LinearLayout details;
    public final ImageView arrow;

    public GameItemBinding(LinearLayout rootView, TextView title, TextView description, LinearLayout details, ImageView arrow) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.details = details;
        this.arrow = arrow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
