/*
 * Adds accessibility support to a ViewPager2. It keeps page actions on the pager in step with the
 * current item, reports the pager as a one-row or one-column collection, gives each page its row
 * or column index, and performs page-backward and page-forward actions. attachRecyclerView creates
 * the data observer that onAdapterAttached registers and onAdapterDetached removes, so it must run
 * before an adapter is attached. The two action listeners are built once and reused on every
 * refresh.
 */
package app.pager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.u_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h1_2;
import androidx.recyclerview.widget.y0;
import androidx.viewpager2.widget.ViewPager2;

import java.util.WeakHashMap;

import accessibility.PagerAccessibilityBase;
import app.ui.compat.AccessibilityActions;
import app.ui.compat.ViewAccessibility;
import nodeinfo.ItemInfo;
import nodeinfo.NodeAction;
import nodeinfo.NodeInfo;

public final class PagerAccessibilityDelegate extends PagerAccessibilityBase {

    public final ViewPager2 pager;

    public final PagerActionListener nextActionListener = new PagerActionListener(this, 0);
    public final PagerActionListener previousActionListener = new PagerActionListener(this, 1);
    public PagerDataObserver pageCallback;

    public PagerAccessibilityDelegate(ViewPager2 viewPager) {
        super(viewPager);
        pager = viewPager;
    }

    public final void onAdapterAttached(y0 adapter) {
        // Actions are refreshed before the observer is registered, so they reflect the new
        // adapter's item count at once.
        updateAccessibilityActions();
        if (adapter != null) {
            adapter.p(pageCallback);
        }
    }

    public final void onAdapterDetached(y0 adapter) {
        if (adapter != null) {
            // Removes the same observer that onAdapterAttached registered.
            adapter.a.unregisterObserver(pageCallback);
        }
    }

    public final void attachRecyclerView(RecyclerView recyclerView) {
        WeakHashMap weakHashMap = AccessibilityActions.viewCache;
        // Using View's importance values, 2 hides the inner list from accessibility so services
        // see the pager itself. The pager is raised from 0 to 1 only when it was left at 0, so a
        // value set elsewhere is kept.
        ViewAccessibility.setImportantForAccessibility(recyclerView, 2);
        pageCallback = new PagerDataObserver(1, this);
        if (ViewAccessibility.getImportantForAccessibility(pager) == 0) ViewAccessibility.setImportantForAccessibility(pager, 1);
    }

    public final void updateAccessibilityActions() {
        ViewPager2 viewPager = pager;
        // All four page actions are cleared first, so no stale action survives a change of
        // position, orientation or layout direction. Each early return below leaves none at all.
        AccessibilityActions.removeAction(android.R.id.accessibilityActionPageLeft, viewPager);
        AccessibilityActions.notifyStateChanged(0, viewPager);
        AccessibilityActions.removeAction(android.R.id.accessibilityActionPageRight, viewPager);
        AccessibilityActions.notifyStateChanged(0, viewPager);
        AccessibilityActions.removeAction(android.R.id.accessibilityActionPageUp, viewPager);
        AccessibilityActions.notifyStateChanged(0, viewPager);
        AccessibilityActions.removeAction(android.R.id.accessibilityActionPageDown, viewPager);
        AccessibilityActions.notifyStateChanged(0, viewPager);
        y0 pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter == null) return;

        // No actions are added for an empty adapter, or while T is false.
        int itemCount = pagerAdapter.a();
        if (itemCount == 0) return;

        if (!viewPager.T) return;

        // Vertical pagers use page down for next and page up for previous. Orientation 0 switches
        // these to right and left.
        int nextActionId = android.R.id.accessibilityActionPageDown;
        int previousActionId = android.R.id.accessibilityActionPageUp;

        if (viewPager.getOrientation() == 0) {
            // In right-to-left layouts the next page lies to the left.
            boolean isRtl = viewPager.I.M() == 1;
            nextActionId = (isRtl) ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            previousActionId = (isRtl) ? android.R.id.accessibilityActionPageRight : android.R.id.accessibilityActionPageLeft;
        }

        // Example: with 5 items, lastIndex is 4. When F is 4 only the previous action is added;
        // when F is 0 only next is added; when F is 2 both are added.
        int lastIndex = itemCount - 1;
        if (viewPager.F < lastIndex) {
            AccessibilityActions.addAction(viewPager, new NodeAction(nextActionId, (String) null), null, nextActionListener);
        }
        if (viewPager.F > 0) {
            AccessibilityActions.addAction(viewPager, new NodeAction(previousActionId, (String) null), null, previousActionListener);
        }
    }

    @Override
    public void populateNodeInfo(AccessibilityNodeInfo info) {
        ViewPager2 viewPager = pager;
        // The counts stay 0 without an adapter, so a 0 by 0 collection is still reported.
        int rowCount = 0;
        int columnCount = 0;
        if (viewPager.getAdapter() != null) {
            // Orientation 1 lists pages as rows in one column. Otherwise, 3 pages laid out
            // horizontally, for example, give 1 row by 3 columns.
            if (viewPager.getOrientation() == 1) {
                rowCount = viewPager.getAdapter().a();
                columnCount = 1;
            } else {
                columnCount = viewPager.getAdapter().a();
                rowCount = 1;
            }
        }
        // Collection info is set before the early returns, so it is reported even when no scroll
        // actions apply.
        info.setCollectionInfo((AccessibilityNodeInfo.CollectionInfo) u_2.d(rowCount, columnCount, 0).C);

        y0 pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter == null) return;

        int itemCount = pagerAdapter.a();
        if (itemCount == 0 || !viewPager.T) return;

        // 8192 and 4096 are AccessibilityNodeInfo's scroll-backward and scroll-forward action ids.
        // Each is added only when a page exists in that direction.
        if (viewPager.F > 0) {
            info.addAction(8192);
        }

        if (viewPager.F < itemCount - 1) {
            info.addAction(4096);
        }

        // The node is marked scrollable only after the adapter, item-count and T checks pass.
        info.setScrollable(true);
    }

    @Override
    public void populateItemNodeInfo(View view, NodeInfo info) {
        ViewPager2 pager2 = pager;
        int columnIndex = 0;
        int rowIndex = 0;
        // The item index goes into the row for vertical pagers and into the column for horizontal
        // ones. The other index stays 0, and both spans are 1.
        if (pager2.getOrientation() == 1) rowIndex = h1_2.O(view);
        if (pager2.getOrientation() == 0) columnIndex = h1_2.O(view);

        info.setItemInfo(ItemInfo.obtain(rowIndex, 1, columnIndex, 1, false, false));
    }

    @Override
    public void performAccessibilityAction(int action, Bundle bundle) {
        // Only the two scroll actions are accepted; any other action id throws.
        if (!(action == 8192 || action == 4096)) throw new IllegalStateException();

        int currentItem = pager.getCurrentItem();
        // Backward targets currentItem - 1 and forward targets currentItem + 1, so item 2 moves to
        // 1 or to 3.
        int nextPageIndex = (action == 8192) ? currentItem - 1 : currentItem + 1;

        // Nothing moves while T is false, which matches the checks that withhold the actions.
        if (pager.T) {
            pager.c(nextPageIndex, true);
        }
    }

    @Override
    public void populateEvent(AccessibilityEvent event) {
        event.setSource(pager);
        // Events report the ViewPager class name rather than the ViewPager2 one.
        event.setClassName("androidx.viewpager.widget.ViewPager");
    }
}
