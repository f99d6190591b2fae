/*
 * Abstract base that holds the gallery layout's coordinator root, floating action button, counter
 * text and pager, all given by a concrete binding, and forwards the view and binding component to
 * r_2.
 */
package gallery2;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.r_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class GalleryBindingBase extends r_2 {

    /**
     * Fixed at construction; subclasses pass them in the order coordinator, button, text, pager.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton closeButton;
    public final TextView counterText;
    public final ViewPager2 galleryPager;

    public GalleryBindingBase(Object bindingComponent, View view, CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton, TextView textView, ViewPager2 viewPager2) {
        super(0, view, bindingComponent);
        this.coordinatorLayout = coordinatorLayout;
        this.closeButton = floatingActionButton;
        this.counterText = textView;
        this.galleryPager = viewPager2;
    }
}
