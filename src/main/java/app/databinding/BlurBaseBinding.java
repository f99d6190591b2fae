/*
 * Abstract binding base that holds direct references to a layout's blur container, a material
 * button, an image button and a text view, all handed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.r_2;

import com.branelor.core.ui.customviews.blurkit.BlurLayout;
import com.google.android.material.button.MaterialButton;

public abstract class BlurBaseBinding extends r_2
{
    public final BlurLayout blurLayout;
    public final MaterialButton button;
    public final AppCompatImageButton imageButton;
    public final TextView textView;

    /**
     * The fields are final and set only here, so a subclass must pass the views in this parameter
     * order.
     */
    public BlurBaseBinding(Object obj, View view, BlurLayout blurLayout, MaterialButton materialButton, AppCompatImageButton appCompatImageButton, TextView textView) {
        super(5, view, obj);
        this.blurLayout = blurLayout;
        this.button = materialButton;
        this.imageButton = appCompatImageButton;
        this.textView = textView;
    }
}
