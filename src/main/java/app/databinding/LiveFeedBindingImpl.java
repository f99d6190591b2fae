package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.palmsc.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import app.core.ConfigHolder;
import app.livefeed.model.LiveFeed;
import app.livefeed.model.LiveFeedImage;
import app.livefeed.ui.ImageCarouselAdapter;

/**
 * Binds a live feed row (live_feed_list_item): author, time ago, status, and the images in a pager
 * with a dot per image; a tapped image goes to the uiState's onClick.
 */
public final class LiveFeedBindingImpl extends TabbedFeedBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_live_feed_list_item_avatar, 1);
        sparseIntArray.put(R.id.title_view, 2);
        sparseIntArray.put(R.id.count_view, 3);
        sparseIntArray.put(R.id.content_layout, 4);
        sparseIntArray.put(R.id.pager, 5);
        sparseIntArray.put(R.id.tab_layout, 6);
        sparseIntArray.put(R.id.description_view, 7);
    }

    // Bit 1: item, bit 2: uiState, bit 4: full rebind.
    public long mDirtyFlags = -1L;
    private TabLayoutMediator mMediator;

    public LiveFeedBindingImpl(View root) {
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private LiveFeedBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (ConstraintLayout) bindings[4], (TabLayout) bindings[6],
                (TextView) bindings[2], (ExpandableTextView) bindings[7], (TextView) bindings[3], (ViewPager2) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(LiveFeed item) {
        this.mHandler = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setUiState(ConfigHolder uiState) {
        this.mUiState = uiState;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof LiveFeed) {
            setItem((LiveFeed) variable);
        } else if (variable instanceof ConfigHolder) {
            setUiState((ConfigHolder) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveFeed item = this.mHandler;
        ConfigHolder uiState = this.mUiState;
        if ((dirtyFlags & 5L) != 0L) {
            this.titleView.setText(item != null ? item.getAuthor() : null);
            this.countView.setText(item != null ? item.getTime_ago() : null);
            this.descriptionView.setExpandableText(item != null ? item.getStatus() : null, true, true, true);
        }
        if ((dirtyFlags & 7L) != 0L) {
            List<LiveFeedImage> images = item != null ? item.getLiveFeedImages() : null;
            boolean hasImages = images != null && !images.isEmpty() && uiState != null;
            this.contentLayout.setVisibility(hasImages ? View.VISIBLE : View.GONE);
            if (this.mMediator != null) {
                this.mMediator.detach();
                this.mMediator = null;
            }
            if (hasImages) {
                this.pager.setAdapter(new ImageCarouselAdapter(getRoot().getContext(), images, uiState));
                // One dot a page; a single image needs none.
                this.tabLayout.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
                this.mMediator = new TabLayoutMediator(this.tabLayout, this.pager, (tab, position) -> { });
                this.mMediator.attach();
            } else {
                this.pager.setAdapter(null);
            }
        }
    }
}
