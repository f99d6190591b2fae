package games;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.palmsc.R;

/**
 * View binding of layout/game_item: the title, the description, the details shown when the row
 * is expanded and the arrow that turns with it.
 */
public final class GameItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView description;
    public final LinearLayout details;
    public final ImageView arrow;

    private GameItemBinding(LinearLayout rootView, TextView title, TextView description, LinearLayout details, ImageView arrow) {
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

    public static GameItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GameItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) break missingId;
            id = R.id.details;
            LinearLayout details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) break missingId;
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) break missingId;
            return new GameItemBinding((LinearLayout) rootView, title, description, details, arrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
