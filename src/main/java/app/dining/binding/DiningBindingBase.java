package app.dining.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.media.dining.ui.DiningViewModel;

import app.menu2.Menu;

/**
 * Shared base for a dining day item binding: title, subtitle and count texts, a divider, and the
 * text appearances for selected and unselected states.
 */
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
        // One observable slot, used for the view model's loading state.
        super(1, root, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.divider = divider;
    }

    public abstract void setDefaultTextAppearance(Integer textAppearance);

    public abstract void setSelectedTextAppearance(Integer textAppearance);
}
