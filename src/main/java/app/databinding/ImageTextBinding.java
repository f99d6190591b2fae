package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the icon and title views shared by the item layouts that extend it.
 */
public abstract class ImageTextBinding extends ViewDataBinding
{
    public final AppCompatImageView iconView;
    public final MaterialTextView titleView;

    public ImageTextBinding(Object obj, View view, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        // 0 observable slots, because this layout tracks no data.
        super(obj, view, 0);
        this.iconView = appCompatImageView;
        this.titleView = materialTextView;
    }
}
