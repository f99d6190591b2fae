/*
 * Base binding for one notification row layout: it holds the row's date text view and expandable
 * text view, plus the Notification that the subclass binds into them; inflate creates the binding
 * from the notifications list item layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.notifications2.Notification;

import com.branelor.core.ui.customviews.ExpandableTextView;

public abstract class ExpandableItemBindingBase extends
ViewDataBinding {

    public static final int BINDING_VERSION;

    public final TextView dateView;
    public final ExpandableTextView expandableText;

    public Notification expandableTextModel;

    static {

        BINDING_VERSION = 0;

    }

    public ExpandableItemBindingBase(Object obj, View view, TextView textView, ExpandableTextView expandableTextView) {

        // Zero tells the binding base that this layout observes no fields, so no observer slots
        // are allocated.
        super(obj, view, 0);
        this.dateView = textView;
        this.expandableText = expandableTextView;

    }

    public static ExpandableItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.palmsc.R.layout.notifications_list_item, parent, attachToParent);
    }

}
