/*
 * Abstract binding for a flagged message view. It holds a status text and a floating action button
 * as fixed views and has no bound variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FlaggedMessageBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;

    public final AppCompatTextView statusText;

    public final FloatingActionButton flagFab;

    public FlaggedMessageBinding(Object dataBindingComponent, View view,
                                 AppCompatTextView appCompatTextView, FloatingActionButton floatingActionButton) {
        // Zero observable local fields, since nothing here is observed.
        super(dataBindingComponent, view, 0);
        statusText = appCompatTextView;
        flagFab = floatingActionButton;
    }
}
