package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.news.ui.NewsViewModel;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of layout/news_fragment: the toolbar with the news menu, and the pull-to-refresh list of
 * articles with its no-posts text. It observes the model's isNewsEmpty (local field 0) and isLoading
 * (local field 1): dirtyFlags bit 1 is the model, bits 2 and 4 the two values.
 */
public final class NewsFragmentBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appBarLayout, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.swipe_refresh, 3);
        viewIdMap.put(R.id.rv_news, 4);
        viewIdMap.put(R.id.tv_news_fragment_no_posts, 5);
    }

    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvNews;
    public final MaterialTextView tvNewsFragmentNoPosts;
    protected NewsViewModel mModel;
    public long dirtyFlags = -1;

    public NewsFragmentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
    }

    private NewsFragmentBinding(View view, Object[] bindings) {
        super(null, view, 2);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.toolbar = (MaterialToolbar) bindings[2];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[3];
        this.rvNews = (RecyclerView) bindings[4];
        this.tvNewsFragmentNoPosts = (MaterialTextView) bindings[5];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public NewsViewModel getModel() {
        return mModel;
    }

    public void setModel(NewsViewModel model) {
        this.mModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        NewsViewModel model = this.mModel;
        Boolean empty = null;
        Boolean loading = null;
        if (model != null) {
            updateLiveDataRegistration(0, model.isNewsEmpty());
            updateLiveDataRegistration(1, model.isLoading());
            empty = model.isNewsEmpty().getValue();
            loading = model.isLoading().getValue();
        } else {
            updateLiveDataRegistration(0, null);
            updateLiveDataRegistration(1, null);
        }
        // The no-posts text shows while the list is empty; the refresh spinner follows loading.
        this.tvNewsFragmentNoPosts.setVisibility(ViewDataBinding.safeUnbox(empty) ? View.VISIBLE : View.GONE);
        this.swipeRefresh.setRefreshing(ViewDataBinding.safeUnbox(loading));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The fragment sets the view model through setModel.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of either observed value rebinds.
        synchronized (this) {
            this.dirtyFlags |= 2L << localFieldId;
        }
        return true;
    }
}
