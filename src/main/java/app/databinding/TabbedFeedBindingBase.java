/*
 * Base for the binding of the live_feed_list_item layout. It keeps that layout's views plus a
 * LiveFeed item and a ConfigHolder; subclasses implement the two setters, and the getters return
 * the stored fields. bind attaches such a binding to a view already inflated from that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.core.ConfigHolder;
import app.livefeed.model.LiveFeed;

import com.branelor.palmsc.R;

import com.branelor.core.ui.customviews.ExpandableTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedFeedBindingBase extends ViewDataBinding {
    public static final int TAB_POSITION_DEFAULT;
    public ConfigHolder mUiState;
    public final ConstraintLayout contentLayout;
    public final ExpandableTextView descriptionView;
    public final ImageView iconView;
    public final TextView countView;
    public final ViewPager2 pager;
    public LiveFeed mHandler;
    public final TabLayout tabLayout;
    public final TextView titleView;

    public TabbedFeedBindingBase(Object _bindingComponent, View root, ImageView iconView, ConstraintLayout contentLayout, TabLayout tabLayout, TextView titleView, ExpandableTextView descriptionView, TextView countView, ViewPager2 pager) {
        // With 0 local fields, this binding registers no observable or LiveData sources.
        super(_bindingComponent, root, 0);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.countView = countView;
        this.pager = pager;
    }

    public abstract void setUiState(ConfigHolder uiState);

    public ConfigHolder getUiState() {
        return mUiState;
    }

    /** The live feed item shown (held in mHandler). */
    public abstract void setItem(LiveFeed item);

    public LiveFeed getItem() {
        return mHandler;
    }

    public static TabbedFeedBindingBase bind(View view) {
        // Uses the default binding component and checks the view against live_feed_list_item; the
        // cast assumes the binding for that layout extends this class.
        return (TabbedFeedBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_feed_list_item);
    }

    static {
        // TAB_POSITION_DEFAULT gets its value, 0, here in the static initializer rather than at
        // its declaration.
        TAB_POSITION_DEFAULT = 0;
    }
}
