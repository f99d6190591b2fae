/*
 * Abstract binding for a layout with a primary text view, a secondary text view and a divider. All
 * three are assigned once in the constructor, and the subclass supplies the rebind logic.
 */
package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final View divider;

    public TextPairBinding(Object obj, View view, AppCompatTextView primaryText, AppCompatTextView secondaryText, View divider) {
        super(obj, view, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }
}
