/*
 * Abstract data binding for the dining list item layout: it holds the row's title, subtitle and
 * count text views and a divider, plus the item, view model and two text appearances, which a
 * subclass stores through the abstract setters and applies when it binds. inflate builds one from
 * R.layout.dining_list_item through DataBindingUtil.
 */
package app.dining.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.dining.ui.DiningViewModel;
import com.branelor.palmsc.R;

import app.menu2.Menu;

public abstract class DiningBindingBase extends ViewDataBinding {
    public static final int DEFAULT_TAG = 0;

    public final TextView countView;

    public final View divider;

    public Integer selectedTextAppearance;

    public Integer defaultTextAppearance;

    public final TextView subtitleView;

    public final TextView titleView;

    public DiningViewModel viewModel;

    public Menu item;

    public DiningBindingBase(Object bindingComponent, View root, TextView titleView, TextView subtitleView, TextView countView, View divider) {
        // The 1 gives the binding a single observable slot; DiningItemBinding registers the view
        // model's loadingState in slot 0.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.divider = divider;
    }

    public abstract void setDefaultTextAppearance(Integer textAppearance);

    public abstract void setSelectedTextAppearance(Integer textAppearance);

    public abstract void setItem(Menu item);

    public abstract void setViewModel(DiningViewModel viewModel);

    public static DiningBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dining_list_item, root, attachToRoot);
    }
}
