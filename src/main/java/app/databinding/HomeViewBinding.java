/*
 * Declares the see-all item of the events feed, a clickable root layout with a home view model.
 * setViewModel is left to the subclass, and inflate creates the binding for the
 * events_home_feed_see_all_item layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.r_2;

import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.palmsc.R;

public abstract class HomeViewBinding extends r_2 {
    public static final int INCLUDE_INDEX = 0;
    public HomeViewModel viewModel;
    public final ConstraintLayout rootLayout;

    public HomeViewBinding(Object bindingComponent, View view, ConstraintLayout rootLayout) {
        super(0, view, bindingComponent);
        this.rootLayout = rootLayout;
    }

    /**
     * HomeViewBindingImpl stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(HomeViewModel viewModel);

    public static HomeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.events_home_feed_see_all_item, root, attachToRoot);
    }
}
