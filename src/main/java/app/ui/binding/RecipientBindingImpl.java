/*
 * Maps an inflated recipient row into four slots. On each rebind it reads the recipient's avatar
 * URL, names and placeholder colours and applies them to the avatar and name views. invalidateAll
 * sets bit 0x2 and requests a rebind. executeBindings takes and clears the flags under the lock,
 * then acts only when bit 0x1 or 0x2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.chat.ui.models.RecipientUI;
import com.branelor.palmsc.R;

public final class RecipientBindingImpl extends RecipientBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only the role text is found by id, at slot 3. Slots 1 and 2, the avatar and the name,
        // have no entry here; the constructor casts them directly.
        viewIds.put(R.id.tv_participant_role, 3);
    }

    public long dirtyFlags;

    public RecipientBindingImpl(View view) {
        // Four slots: root, avatar, name and role.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, viewIds));
    }

    private RecipientBindingImpl(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String avatarUrl;
        int fontColor;
        String participantName;
        int bgColor;
        long flags;
        String fullName;
        String string = null;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecipientUI recipientUI = this.recipient;

        if ((flags & 0x3L) != 0L) {

            // A null recipient sets both strings to null and both colours to 0, so the views are
            // cleared rather than left showing the previous recipient.
            if (recipientUI != null) {
                string = recipientUI.getAvatarUrl();
                fontColor = recipientUI.getPlaceHolderFontColor();
                fullName = recipientUI.getFullName();
                bgColor = recipientUI.getPlaceHolderBackgroundColor();
                participantName = recipientUI.getFirstName();
            } else {
                fontColor = 0;
                fullName = null;
                participantName = null;
                string = null;
                bgColor = 0;
            }
            avatarUrl = string;

        } else {
            // string is still null from its declaration here, so the avatar URL is null when no
            // tracked bit is set.
            avatarUrl = string;
            fontColor = 0;
            fullName = null;
            participantName = null;
            bgColor = 0;
        }

        if ((flags & 0x3L) != 0L) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                // The avatar's description uses the first name, while the name view's description
                // uses the full name.
                this.avatarView.setContentDescription(participantName);
                this.nameText.setContentDescription(fullName);
            }
            // The avatar helper receives the URL, the full name, a null argument and the two
            // placeholder colours, in that order.
            com.launchdarkly.sdk.android.ViewBindings.setAvatar(this.avatarView, avatarUrl, fullName, null, bgColor, fontColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, fullName);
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
            // Bit 0x2 falls inside the 0x3 mask in executeBindings, so this forces a full rewrite
            // of the row.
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
