package app.databinding.views;

import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import items.SchoolItem;

/**
 * Binds a radio row of the selection list (layout selection_dialog_radio_list_item): the item's
 * name, checked while it is the picked item; a tap makes it the only picked item.
 */
public final class SelectionRadioListItemBindingImpl extends SelectionRadioListItemBinding {
    private boolean dirty = true;

    public SelectionRadioListItemBindingImpl(View view) {
        super(null, view);
        view.setTag(null);
        view.setTag(com.branelor.palmsc.R.id.dataBinding, this);
        view.setOnClickListener(v -> {
            if (viewModel != null && item != null) {
                List<SchoolItem> picked = new ArrayList<>();
                picked.add(item);
                viewModel.selectedItems.setValue(picked);
            }
        });
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        MutableLiveData<List<SchoolItem>> selected = viewModel != null ? (MutableLiveData) viewModel.selectedItems : null;
        updateLiveDataRegistration(0, selected);
        List<SchoolItem> picked = selected != null ? selected.getValue() : null;
        CompoundButton button = (CompoundButton) getRoot();
        button.setText(item != null ? item.getName() : null);
        button.setChecked(item != null && picked != null && picked.contains(item));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
