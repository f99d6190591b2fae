/*
 * Declares a profile row with a root layout, an icon image and a label text, holding a
 * CombinedFeed and a home view model. How the view model is stored and applied is left to the
 * subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import com.branelor.app.home.ui.HomeViewModel;

import feed.CombinedFeed;

public abstract class ProfileRowBinding extends r_2 {
    public static final int INCLUDE_INDEX = 0;
    public CombinedFeed profile;
    public HomeViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView labelView;

    /**
     * The parameters iconImage and labelText are stored as iconView and labelView.
     */
    public ProfileRowBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, ImageView iconImage, TextView labelText) {
        super(0, view, bindingComponent);
        this.rootLayout = rootLayout;
        this.iconView = iconImage;
        this.labelView = labelText;
    }

    public abstract void setViewModel(HomeViewModel viewModel);
}
