package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.branelor.media.news.ui.model.NewsUI;
import com.branelor.palmsc.R;
import com.launchdarkly.sdk.android.ViewBindings;
import com.launchdarkly.sdk.android.i0_2;

/**
 * One article of a news list (news_list_item): its cover image, title, author with avatar and how
 * long ago it was posted.
 */
public final class NewsListItemBinding extends ViewDataBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_news_list_item_image, 1);
        viewIds.put(R.id.tv_news_list_item_title, 2);
        viewIds.put(R.id.iv_news_list_item_author_avatar, 3);
        viewIds.put(R.id.tv_news_list_item_author, 4);
        viewIds.put(R.id.tv_news_list_item_date, 5);
    }

    public final ImageView ivNewsListItemImage;
    public final TextView tvNewsListItemTitle;
    public final ImageView ivNewsListItemAuthorAvatar;
    public final TextView tvNewsListItemAuthor;
    public final TextView tvNewsListItemDate;

    public NewsUI item;

    public long dirtyFlags;

    public NewsListItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIds));
    }

    private NewsListItemBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.ivNewsListItemImage = (ImageView) bindings[1];
        this.tvNewsListItemTitle = (TextView) bindings[2];
        this.ivNewsListItemAuthorAvatar = (ImageView) bindings[3];
        this.tvNewsListItemAuthor = (TextView) bindings[4];
        this.tvNewsListItemDate = (TextView) bindings[5];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static NewsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new NewsListItemBinding(inflater.inflate(R.layout.news_list_item, root, attachToRoot));
    }

    public void setItem(NewsUI item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public NewsUI getItem() {
        return item;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewsUI newsUI = this.item;
        if ((flags & 0x3L) != 0L) {
            this.tvNewsListItemTitle.setText(newsUI != null ? newsUI.getTitle() : null);
            this.tvNewsListItemAuthor.setText(newsUI != null ? newsUI.getAuthor() : null);
            this.tvNewsListItemDate.setText(newsUI != null ? newsUI.getTimeAgo() : null);
            i0_2.q(this.ivNewsListItemImage, newsUI != null ? newsUI.getCoverImage() : null);
            ViewBindings.setAvatar(this.ivNewsListItemAuthorAvatar, newsUI != null ? newsUI.getAuthorAvatar() : null,
                newsUI != null ? newsUI.getAuthor() : null, null, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
