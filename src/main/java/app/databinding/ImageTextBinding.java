/*
 * Abstract binding base for a row made of an icon and a title, keeping final references to both
 * views that a subclass passes in at construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.r_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextBinding extends r_2
{
    public final AppCompatImageView iconView;
    public final MaterialTextView titleView;

    public ImageTextBinding(Object obj, View view, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        super(0, view, obj);
        this.iconView = appCompatImageView;
        this.titleView = materialTextView;
    }
}
