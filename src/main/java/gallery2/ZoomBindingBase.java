/*
 * Abstract base for a layout whose only bound view is a ZoomageView, supplied by the subclass.
 */
package gallery2;

import android.view.View;

import androidx.databinding.r_2;

import com.jsibbold.zoomage.ZoomageView;

public abstract class ZoomBindingBase extends r_2 {

    public final ZoomageView zoomageView;

    public ZoomBindingBase(Object bindingComponent, View view, ZoomageView zoomageView) {
        super(0, view, bindingComponent);
        this.zoomageView = zoomageView;
    }
}
