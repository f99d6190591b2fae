package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a chip whose label comes from text.
 */
public abstract class TextChipBinding extends ViewDataBinding {
    public static final int VERSION = 0;
    public String text;

    public TextChipBinding(View layoutParams, Object obj) {
        super(obj, layoutParams, 0);
    }
}
