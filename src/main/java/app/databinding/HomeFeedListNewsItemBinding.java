package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.palmsc.R;

import app.home.feed.FetchValsaLinContinuation;
import app.progress.BindingClickListener;
import callback.BindableComponent;
import coroutines.CoroutineLauncher;
import feed.CombinedFeed;

/**
 * Binding of home_feed_list_news_item: a news row of the home feed with its cover image and title;
 * a tap opens the article's feed like the live feed cards do.
 */
public final class HomeFeedListNewsItemBinding extends ViewDataBinding implements BindableComponent {
    public CombinedFeed item;
    public HomeViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final ImageView coverImage;
    public final TextView titleView;
    public final BindingClickListener clickListener;
    public long dirtyFlags;

    public HomeFeedListNewsItemBinding(View view) {
        // Three slots: root, cover image and title, in that order.
        this(view, mapBindings(null, view, 3, null, null));
    }

    private HomeFeedListNewsItemBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.coverImage = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new BindingClickListener(1, 1, this);
        invalidateAll();
    }

    public static HomeFeedListNewsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.home_feed_list_news_item, root, attachToRoot);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof CombinedFeed) {
            this.item = (CombinedFeed) variable;
        } else if (variable instanceof HomeViewModel) {
            this.viewModel = (HomeViewModel) variable;
        } else {
            return false;
        }
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int viewModelId) {
        CombinedFeed feed = this.item;
        HomeViewModel viewModel = this.viewModel;
        // Both the view model and the item must be set, otherwise the click is ignored.
        if (viewModel != null && feed != null) {
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new FetchValsaLinContinuation(viewModel, feed.feedId, null), 3);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The adapter sets the title and cover itself; the binding attaches the click on a full rebind.
        if ((flags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int field) {
        return false;
    }
}
