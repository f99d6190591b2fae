/*
 * Snap helper for a ViewPager2. It returns null instead of a snap view while the pager's layout
 * manager reports dragging, and otherwise returns the base class result.
 */
package app.pager;

import android.view.View;

import androidx.recyclerview.widget.h1_2;
import androidx.recyclerview.widget.p0_2;
import androidx.viewpager2.widget.ViewPager2;

public final class PageSnapHelper extends p0_2 {

    public final ViewPager2 pager;

    public PageSnapHelper(ViewPager2 viewPager) {
        super(1);
        this.pager = viewPager;
    }

    @Override
    public final View c(h1_2 layoutManager) {
        // The cast requires the pager's inner layout manager to be a PagerLayoutManager.
        PagerLayoutManager pagerLayoutManager = (PagerLayoutManager) this.pager.P.E;
        return !pagerLayoutManager.dragging ? super.c(layoutManager) : null;
    }
}
