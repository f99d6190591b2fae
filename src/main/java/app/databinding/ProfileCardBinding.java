package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.app.home.ui.HomeViewModel;
import com.google.android.material.textview.MaterialTextView;

import feed.CombinedFeed;

/**
 * Base holder for a card with an avatar and a title, bound to a CombinedFeed profile.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
    public static final int INCLUDE_INDEX = 0;
    public CombinedFeed profile;
    public HomeViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final ImageView avatarView;
    public final MaterialTextView titleView;

    public ProfileCardBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, ImageView avatarView, MaterialTextView titleView) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.titleView = titleView;
    }
}
