/*
 * Binds one message-list row. executeBindings copies the item's title, last message and time-ago
 * text into the views' content descriptions, and passes the sender avatar and two colour resources
 * to ViewBindings.setAvatar. On a full rebind it also attaches a click listener to the root. That
 * listener is built around this object as its OptionClickListener, and onOptionClick forwards the
 * item to the view model's onThreadSelected.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.model.ChatUI;
import app.progress.BindingClickListener;
import app.settings.callback.OptionClickListener;
import com.branelor.chat.ui.MessagesListViewModel;
import com.branelor.core.ui.customviews.BadgeView;
import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.palmsc.R;
import com.launchdarkly.sdk.android.ViewBindings;

public final class MessagesListItemBindingImpl extends MessagesListItemBinding implements OptionClickListener {
    /**
     * tv_unread_messages and tv_profile are found by id in slots 5 and 6. Slots 0 to 4 come from
     * layout tags.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout root;
    /**
     * Created once in the constructor and reused, so each full rebind attaches the same instance.
     */
    public final BindingClickListener mRootClickListener;

    static {
        VIEW_INDICES.put(R.id.tv_unread_messages, 5);
        VIEW_INDICES.put(R.id.tv_profile, 6);
    }

    public MessagesListItemBindingImpl(View view) {
        // The array has seven slots: 0 root, 1 icon, 2 TimeAgo, 3 timestamp, 4 title, 5 badge and
        // 6 subtitle, as the constructor casts show.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEW_INDICES));
    }

    private MessagesListItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3], (TimeAgo) bindings[2], (BadgeView) bindings[5]);
        mDirtyFlags = -1L;

        this.iconView.setTag(null);
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        this.titleView.setTag(null);
        this.timestampView.setTag(null);
        this.timeAgo.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mRootClickListener = new BindingClickListener(1, 4, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit. It falls inside the 0x5 data mask and also gates the
            // click-listener setup.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ChatUI item = this.item;
        int tan10ColorRes;
        int purpleEggplantColorRes;
        String avatarUrl;
        String stringVal;
        String title;
        String timeAgo;

        long dirtyFlagsDerived = dirtyFlags & 0x5L;
        // If the bits are dirty but the item is null, every string becomes null and both colour
        // resources become 0. The avatar and descriptions are then reset rather than left showing
        // the previous item.
        if (dirtyFlagsDerived != 0 && item != null) {
            timeAgo = item.getTimeAgo();
            title = item.getTitle();
            avatarUrl = item.getSenderAvatar();
            stringVal = item.getLastMessage();
            tan10ColorRes = R.color.tan10;
            purpleEggplantColorRes = R.color.purpleEggplant;
        } else {
            timeAgo = null;
            stringVal = null;
            avatarUrl = null;
            purpleEggplantColorRes = 0;
            tan10ColorRes = 0;
            title = null;
        }
        if (dirtyFlagsDerived != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(title);
                this.titleView.setContentDescription(stringVal);
                this.timestampView.setContentDescription(title);
                this.timeAgo.setContentDescription(timeAgo);
            }

            ViewBindings.setAvatar(this.iconView, avatarUrl, title, null, tan10ColorRes, purpleEggplantColorRes);
        }
        // Only a full rebind sets 0x4, so the listener is attached on the first pass and after
        // each invalidateAll, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {
            root.setOnClickListener(mRootClickListener);
        }
    }

    @Override
    public final void onOptionClick(int sourceId) {
        ChatUI chat = item;
        MessagesListViewModel messagesListViewModel = viewModel;
        boolean temp = false;
        // Without a view model the click is ignored. The item is passed as it is, so
        // onThreadSelected can receive null.
        if (messagesListViewModel != null) {
            temp = true;
        }
        if (temp) {
            messagesListViewModel.onThreadSelected(chat);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
