package app.databinding.views;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import items.SchoolItem;

/**
 * Binds a checkable row of the multiple-choice selection list (layout selection_dialog_list_item):
 * the item's name, checked while it is among the picked items; a tap adds or removes it.
 */
public final class CheckableItemBindingImpl extends CheckableItemBinding {
    private boolean dirty = true;

    public CheckableItemBindingImpl(View view) {
        super(null, view, (AppCompatCheckedTextView) view);
        view.setTag(null);
        view.setTag(com.branelor.palmsc.R.id.dataBinding, this);
        view.setOnClickListener(v -> {
            if (viewModel != null && item != null) {
                List<SchoolItem> old = viewModel.selectedItems.getValue();
                List<SchoolItem> picked = old != null ? new ArrayList<>(old) : new ArrayList<>();
                if (!picked.remove(item)) picked.add(item);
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
        CheckedTextView row = checkedTextView;
        row.setText(item != null ? item.getName() : null);
        row.setChecked(item != null && picked != null && picked.contains(item));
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
