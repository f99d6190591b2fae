package com.branelor.media.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.news.ui.model.NewsUI;
import com.branelor.palmsc.R;

/**
 * Binding of layout/news_detail_dialog_fragment: the article's cover image, title, author and
 * HTML content inside the scrolling content the share button pads.
 */
public final class NewsDetailDialogFragmentBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scroll_content, 1);
        viewIdMap.put(R.id.background, 2);
        viewIdMap.put(R.id.image, 3);
        viewIdMap.put(R.id.tv_news_title, 4);
        viewIdMap.put(R.id.iv_news_list_item_author_avatar, 5);
        viewIdMap.put(R.id.tv_news_author, 6);
        viewIdMap.put(R.id.content, 7);
    }

    public final NestedScrollView scrollContent;
    public final LinearLayout background;
    public final ImageView image;
    public final TextView tvNewsTitle;
    public final ImageView ivNewsListItemAuthorAvatar;
    public final TextView tvNewsAuthor;
    public final WebView content;
    protected NewsUI mNewsArticle;
    public long dirtyFlags = -1;

    public NewsDetailDialogFragmentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIdMap));
    }

    private NewsDetailDialogFragmentBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.scrollContent = (NestedScrollView) bindings[1];
        this.background = (LinearLayout) bindings[2];
        this.image = (ImageView) bindings[3];
        this.tvNewsTitle = (TextView) bindings[4];
        this.ivNewsListItemAuthorAvatar = (ImageView) bindings[5];
        this.tvNewsAuthor = (TextView) bindings[6];
        this.content = (WebView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public NewsUI getNewsArticle() {
        return mNewsArticle;
    }

    public void setNewsArticle(NewsUI newsArticle) {
        this.mNewsArticle = newsArticle;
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
        NewsUI article = this.mNewsArticle;
        this.tvNewsTitle.setText(article != null ? article.getTitle() : null);
        this.tvNewsAuthor.setText(article != null ? article.getAuthor() : null);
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
        // The fragment sets the article through setNewsArticle.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
