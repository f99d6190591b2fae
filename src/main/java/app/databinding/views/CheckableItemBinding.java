/*
 * Base binding for the selection dialog's list row, holding its checked text view.
 */
package app.databinding.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.branelor.palmsc.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public abstract class CheckableItemBinding extends SelectionRowBinding {
    public static final int UNSET = 0;
    public final AppCompatCheckedTextView checkedTextView;

    public CheckableItemBinding(Object obj, View view, AppCompatCheckedTextView appCompatCheckedTextView) {
        super(obj, view);
        this.checkedTextView = appCompatCheckedTextView;
    }

    /**
     * Inflates selection_dialog_list_item through DataBindingUtil, which returns the binding made
     * for that layout; attachToRoot has its usual LayoutInflater meaning.
     */
    public static CheckableItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.selection_dialog_list_item, root, attachToRoot);
    }
}
