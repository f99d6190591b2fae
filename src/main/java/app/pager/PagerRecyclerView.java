/*
 * Inner RecyclerView for a ViewPager2. It fills accessibility events with the pager's current item
 * and passes them to the pager's V field, and it ignores touch input while the pager's T is false.
 */
package app.pager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
    public final ViewPager2 pager;

    public PagerRecyclerView(ViewPager2 viewPager2, Context context) {
        super(context);
        this.pager = viewPager2;

    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return super.getAccessibilityClassName();
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        ViewPager2 pageViewer = pager;
        // From and to are both F, so each event covers a single page, for example 3 to 3.
        accessibilityEvent.setFromIndex(pageViewer.F);
        accessibilityEvent.setToIndex(pageViewer.F);
        pageViewer.V.populateEvent(accessibilityEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false both refuses to intercept and skips RecyclerView's own touch handling,
        // so no scroll starts from touch while T is false.
        if (!pager.T) return false;
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!pager.T) return false;
        return super.onTouchEvent(motionEvent);
    }
}
