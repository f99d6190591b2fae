package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.blurkit.BlurLayout;
import com.google.android.material.button.MaterialButton;

public abstract class BlurBaseBinding extends ViewDataBinding
{
    public final BlurLayout blurLayout;
    public final MaterialButton button;
    public final AppCompatImageButton imageButton;
    public final TextView textView;

    public BlurBaseBinding(Object obj, View view, BlurLayout blurLayout, MaterialButton materialButton, AppCompatImageButton appCompatImageButton, TextView textView) {
        // Reserves 5 observable slots for the subclasses, unlike the other bases, which reserve 0.
        super(obj, view, 5);
        this.blurLayout = blurLayout;
        this.button = materialButton;
        this.imageButton = appCompatImageButton;
        this.textView = textView;
    }
}
