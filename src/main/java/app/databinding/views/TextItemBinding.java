/*
 * Base binding for the selection dialog's header row, showing a SchoolItem held in the model
 * field.
 */
package app.databinding.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.branelor.palmsc.R;
import android.view.View;

import androidx.databinding.r_2;

import items.SchoolItem;

public abstract class TextItemBinding extends r_2 {
    public static final int UNSET = 0;
    public SchoolItem model;

    public TextItemBinding(View view, Object obj) {
        super(0, view, obj);
    }

    /**
     * Inflates selection_dialog_list_header through DataBindingUtil.
     */
    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.selection_dialog_list_header, root, attachToRoot);
    }
}
