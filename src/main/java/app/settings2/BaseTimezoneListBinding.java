package app.settings2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.media.settings.ui.TimezoneListViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding base of timezone_list_fragment: the search field, the list of zones and the apply button.
 */
public abstract class BaseTimezoneListBinding extends ViewDataBinding {
    public final MaterialButton btnApply;

    public final RecyclerView timezonesList;

    public final TextInputEditText timezoneSearch;

    public final MaterialToolbar toolbar;

    protected TimezoneListViewModel mViewModel;

    protected BaseTimezoneListBinding(Object component, View root, MaterialButton btnApply,
            RecyclerView timezonesList, TextInputEditText timezoneSearch, MaterialToolbar toolbar) {
        super(component, root, 0);
        this.btnApply = btnApply;
        this.timezonesList = timezonesList;
        this.timezoneSearch = timezoneSearch;
        this.toolbar = toolbar;
    }

    public TimezoneListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(TimezoneListViewModel viewModel);
}
