/*
 * Declares the live-feed card: a root layout, an avatar image and a title text, plus a
 * CombinedFeed profile and a home view model that the subclass fills in through setVariable.
 * inflate builds the binding for the home_feed_list_live_feed_item layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.r_2;

import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.palmsc.R;
import com.google.android.material.textview.MaterialTextView;

import feed.CombinedFeed;

public abstract class ProfileCardBinding extends r_2 {
    public static final int INCLUDE_INDEX = 0;
    /**
     * ProfileCardBindingImpl sets it by type in setVariable, so passing null never clears it.
     */
    public CombinedFeed profile;
    public HomeViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final ImageView avatarView;
    public final MaterialTextView titleView;

    public ProfileCardBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, ImageView avatarView, MaterialTextView titleView) {
        super(0, view, bindingComponent);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.titleView = titleView;
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.home_feed_list_live_feed_item, root, attachToRoot);
    }
}
