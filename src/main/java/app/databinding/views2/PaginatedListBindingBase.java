/*
 * Base data binding for a paginated list screen. It holds a RecyclerView, an ImageView and six
 * TextViews from layout positions 1 to 8, plus the ButtonsViewModel variable mVm. The 1 passed to
 * the super constructor reserves one observable slot, and subclasses supply executeBindings.
 */
package app.databinding.views2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.staff2.ButtonsViewModel;

public abstract class PaginatedListBindingBase extends ViewDataBinding {

    public static final int NO_DIRTY_FLAGS = 0;
    /**
     * Written directly, with no setter here, so changing it requests no rebind.
     */
    public ButtonsViewModel mVm;
    public final RecyclerView mboundView1;
    public final ImageView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;

    public PaginatedListBindingBase(Object obj, View view, RecyclerView recyclerView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, 1);
        this.mboundView1 = recyclerView;
        this.mboundView2 = imageView;
        this.mboundView3 = textView;
        this.mboundView4 = textView2;
        this.mboundView5 = textView3;
        this.mboundView6 = textView4;
        this.mboundView7 = textView5;
        this.mboundView8 = textView6;
    }

}
