package app.settings2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.settings.ui.TimezoneListViewModel;

import app.timezone.TimeZoneUI;

/**
 * Binding base of timezone_list_item: one checked row per time zone; the item and the shared view
 * model are its variables.
 */
public abstract class BaseTimezoneItemBinding extends ViewDataBinding {
    public final AppCompatCheckedTextView checkedTextView;

    protected TimeZoneUI mItem;

    protected TimezoneListViewModel mViewModel;

    protected BaseTimezoneItemBinding(Object component, View root, AppCompatCheckedTextView checkedTextView) {
        // One observable slot: the view model's selected time zones.
        super(component, root, 1);
        this.checkedTextView = checkedTextView;
    }

    public TimeZoneUI getItem() {
        return mItem;
    }

    public TimezoneListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem(TimeZoneUI item);

    public abstract void setViewModel(TimezoneListViewModel viewModel);
}
