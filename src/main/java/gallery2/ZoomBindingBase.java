package gallery2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;

/**
 * Holds the single zoomable image view.
 */
public abstract class ZoomBindingBase extends ViewDataBinding {

    public final ZoomageView zoomageView;

    public ZoomBindingBase(Object bindingComponent, View view, ZoomageView zoomageView) {
        super(bindingComponent, view, 0);
        this.zoomageView = zoomageView;
    }
}
