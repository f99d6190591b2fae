/*
 * Abstract holder for a body text view and a floating action button of one layout;
 * FlaggedAvatarBinding supplies both views, and the 0 given to the superclass means no observable
 * fields are tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabTextBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final AppCompatTextView bodyText;
    public final FloatingActionButton fab;

    static {
        DEFAULT_STATE = 0;
    }

    public FabTextBinding(Object obj, View view, AppCompatTextView bodyText, FloatingActionButton fab) {
        super(obj, view, 0);
        this.bodyText = bodyText;
        this.fab = fab;
    }
}
