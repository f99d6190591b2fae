package app.behavior.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.branelor.palmsc.R;

/**
 * Binding of activity_log_list_item: one incentive of the activity log (title, date, value).
 */
public final class ActivityLogItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView dateText;
    public final TextView valueText;

    public ActivityLogItemBinding(View root) {
        super(null, root, 0);
        titleText = root.findViewById(R.id.title_text);
        dateText = root.findViewById(R.id.date_text);
        valueText = root.findViewById(R.id.value_text);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
