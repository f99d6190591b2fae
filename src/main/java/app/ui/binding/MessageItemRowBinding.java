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

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Chat row binding; the row click is routed through onOptionClick to select the thread.
 */
public final class MessageItemRowBinding extends MessageItemBinding implements OptionClickListener {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_profile, 8);
    }

    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public final BindingClickListener clickHandler;

    public MessageItemRowBinding(View root) {
        // 9 equals the root plus eight views; only the profile at index 8 is found by id.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIds));
    }

    private MessageItemRowBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (TimeAgo) bindings[3], (BadgeView) bindings[5]);
        final TextView profile = (TextView) bindings[8];
        this.avatarIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.pinIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.timeAgo.setTag(null);
        this.badge.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once here and attached on the first full bind, so click handling does not depend
        // on item changes.
        clickHandler = new BindingClickListener(1, 4, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(MessagesListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of binding property 46 after the view model changes.
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void onOptionClick(int index) {
        // Reads the current fields at click time, so the latest item and view model are used; a
        // null view model ignores the click.
        final ChatUI item = this.item;
        final MessagesListViewModel viewModel = this.viewModel;
        final boolean viewModeljava_lang_Object_null = viewModel != null;
        if (viewModeljava_lang_Object_null) {
            viewModel.onThreadSelected(item);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatUI item = this.item;
        MessagesListViewModel viewModel = this.viewModel;
        boolean flaggedIconVisible = false;
        String itemTimeAgo;
        String itemParticipantNames;
        int itemParticipantsCount;
        String itemSenderName;
        String itemTitle;
        String itemSenderAvatar;
        String unreadMessagesDescription;
        boolean manyParticipants;
        String itemLastMessage;
        boolean hasFlaggedMessages;
        int tanColor;
        int eggplantColor;

        // Bit 0x1 is the item, 0x2 the view model and 0x4 a full invalidation.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 5) != 0) {
                int itemUnreadMessagesCount;
                if (item != null) {
                    itemTimeAgo = item.getTimeAgo();
                    itemSenderAvatar = item.getSenderAvatar();
                    itemLastMessage = item.getLastMessage();
                    itemUnreadMessagesCount = item.getUnreadMessagesCount();
                    itemParticipantNames = item.getParticipantNames();
                    itemParticipantsCount = item.getParticipantsCount();
                    itemSenderName = item.getSenderName();
                    itemTitle = item.getTitle();
                    eggplantColor = R.color.purpleEggplant;
                    tanColor = R.color.tan10;
                } else {
                    // A null item binds empty text, a zero count and zero color ids.
                    itemUnreadMessagesCount = 0;
                    itemParticipantsCount = 0;
                    eggplantColor = 0;
                    tanColor = 0;
                    itemLastMessage = null;
                    itemParticipantNames = null;
                    itemTimeAgo = null;
                    itemSenderName = null;
                    itemTitle = null;
                    itemSenderAvatar = null;
                }
                // Built even for a null item, giving the description for zero unread messages.
                unreadMessagesDescription = badge.getResources()
                        .getString(R.string.number_of_unread_messages, Integer.valueOf(itemUnreadMessagesCount));
                // More than three participants switches the second avatar from the first
                // participant to a count; exactly three still shows a person.
                manyParticipants = itemParticipantsCount > 3;
                if ((dirtyFlags & 5) != 0) {
                    if (manyParticipants) {
                        // 0x40 selects the count text and 0x10 its pairing; 0x20 and 0x8 select
                        // the first participant's name and avatar.
                        dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                    }
                }
            } else {
                manyParticipants = false;
                itemParticipantsCount = 0;
                eggplantColor = 0;
                tanColor = 0;
                unreadMessagesDescription = null;
                itemLastMessage = null;
                itemParticipantNames = null;
                itemTimeAgo = null;
                itemSenderName = null;
                itemTitle = null;
                itemSenderAvatar = null;
            }
            // A null item counts as zero flagged messages.
            hasFlaggedMessages = (item != null ? item.getFlaggedMessageCount() : 0) > 0;
            if ((dirtyFlags & 7) != 0) {
                if (hasFlaggedMessages) {
                    // 0x100 means flagged messages exist, and it is the only case that queries the
                    // feature flag.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            manyParticipants = false;
            hasFlaggedMessages = false;
            itemParticipantsCount = 0;
            eggplantColor = 0;
            tanColor = 0;
            unreadMessagesDescription = null;
            itemLastMessage = null;
            itemParticipantNames = null;
            itemTimeAgo = null;
            itemSenderName = null;
            itemTitle = null;
            itemSenderAvatar = null;
        }

        String itemFirstParticipantName;
        if ((dirtyFlags & 0x20L) != 0 && item != null) {
            itemFirstParticipantName = item.getFirstParticipantName();
        } else {
            itemFirstParticipantName = null;
        }

        // with more than three participants the second avatar shows the count of the others
        String totalParticipantsText;
        if ((dirtyFlags & 0x40L) != 0) {
            // Two participants are already represented, so five participants gives a count text
            // built from 3.
            itemParticipantsCount -= 2;
            totalParticipantsText = String.format(pinIcon.getResources().getString(R.string.total_participants),
                    Integer.valueOf(itemParticipantsCount));
        } else {
            totalParticipantsText = null;
        }

        String itemFirstParticipantAvatar = (dirtyFlags & 0x8L) != 0 && item != null ? item.getFirstParticipantAvatar() : null;
        // A null view model, or a row with no flagged messages, leaves the flagged icon hidden.
        boolean flaggedMessagesEnabled = (dirtyFlags & 0x100L) != 0 && viewModel != null
                ? viewModel.getFlagManager().getFlag("flagged_messages") : false;

        long itemFlags = dirtyFlags & 5;
        String pinIconAvatar;
        String pinIconName;
        if (itemFlags != 0) {
            // Selects the count or the first participant, driven by manyParticipants.
            pinIconAvatar = manyParticipants ? null : itemFirstParticipantAvatar;
            pinIconName = manyParticipants ? totalParticipantsText : itemFirstParticipantName;
        } else {
            pinIconAvatar = null;
            pinIconName = null;
        }

        long flaggedFlags = dirtyFlags & 7;
        if (flaggedFlags != 0 && hasFlaggedMessages) {
            flaggedIconVisible = flaggedMessagesEnabled;
        }

        if (itemFlags != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.avatarIcon.setContentDescription(itemSenderName);
                this.pinIcon.setContentDescription(itemParticipantNames);
                this.nameText.setContentDescription(itemTitle);
                this.dateText.setContentDescription(itemLastMessage);
                this.timeAgo.setContentDescription(itemTimeAgo);
                this.badge.setContentDescription(unreadMessagesDescription);
            }
            // Both avatars use the same tan and eggplant colors; these are zero when the item is
            // null.
            ViewBindings.setAvatar(this.avatarIcon, itemSenderAvatar, itemSenderName, Boolean.TRUE, tanColor, eggplantColor);
            ViewBindings.setAvatar(this.pinIcon, pinIconAvatar, pinIconName, Boolean.TRUE, tanColor, eggplantColor);
            TextViewBindingAdapter.setText(this.dateText, itemLastMessage);
        }
        if (flaggedFlags != 0) {
            ViewBindings.setVisible(this.statusIcon, flaggedIconVisible);
        }
        // Only the full invalidation at construction attaches the click listener.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
