package app.databinding.views;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import items.SchoolItem;

/**
 * Binding for a single text row showing one SchoolItem.
 */
public abstract class TextItemBinding extends ViewDataBinding {
    public static final int UNSET = 0;
    public SchoolItem model;

    public TextItemBinding(View view, Object obj) {
        super(0, view, obj);
    }
}
