package app.databinding.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import java.util.ArrayList;
import java.util.List;

import items.SchoolItem;

/**
 * Binds a checkable row of the multiple-choice selection list (layout selection_dialog_list_item):
 * a tap adds the item to the picked items, or removes it.
 */
public final class CheckableItemBindingImpl extends CheckableItemBinding {

    public CheckableItemBindingImpl(View view) {
        super(null, view, (AppCompatCheckedTextView) view);
    }

    @Override
    protected List<SchoolItem> pick(List<SchoolItem> old) {
        List<SchoolItem> picked = old != null ? new ArrayList<>(old) : new ArrayList<>();
        if (!picked.remove(item)) picked.add(item);
        return picked;
    }
}
