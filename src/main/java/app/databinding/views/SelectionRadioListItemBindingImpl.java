package app.databinding.views;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import items.SchoolItem;

/**
 * Binds a radio row of the selection list (layout selection_dialog_radio_list_item): a tap makes
 * the item the only picked item.
 */
public final class SelectionRadioListItemBindingImpl extends SelectionRadioListItemBinding {

    public SelectionRadioListItemBindingImpl(View view) {
        super(null, view);
    }

    @Override
    protected List<SchoolItem> pick(List<SchoolItem> old) {
        List<SchoolItem> picked = new ArrayList<>();
        picked.add(item);
        return picked;
    }
}
