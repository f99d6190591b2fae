/*
 * Binds one AssignmentItemState to the row's views. The constructor maps the layout's eleven
 * tagged views into fields and marks every binding dirty. setVariable or invalidateAll then set
 * dirtyFlags and request a rebind. executeBindings takes and clears those flags under the lock,
 * derives three visibility flags from the state's strings, and pushes text, visibility, due
 * styling and content descriptions to the views.
 */
package app.ui.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.launchdarkly.sdk.android.i0_2;

import adapters.BindingAdapters;

import models.AssignmentItemState;
import models.ItemAuthorInfo;
import models.ItemDueDetails;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AssignmentItemBindingImpl extends AssignmentItemBinding {
    /**
     * Starts at -1 so every bit is set before the first bind. executeBindings reads only bits 0
     * and 1.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    public AssignmentItemBindingImpl(View view) {
        // mapBindings collects 11 views by their index in the layout, and the private constructor
        // casts each slot to its type, so a change in the layout's order breaks these casts.
        this(view, mapBindings(null, view, 11, null, null));
    }

    private AssignmentItemBindingImpl(View view, Object[] objArr) {
        super((Object) null, view, (Chip) objArr[1], (AppCompatImageView) objArr[8], (MaterialTextView) objArr[7], (MaterialTextView) objArr[6], (MaterialTextView) objArr[9], (MaterialTextView) objArr[4], (MaterialTextView) objArr[3], (MaterialTextView) objArr[5]);
        this.dueChip.setTag((Object) null);
        this.authorImage.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        MaterialTextView materialTextView = (MaterialTextView) objArr[10];
        this.titleText = materialTextView;
        materialTextView.setTag((Object) null);
        MaterialTextView materialTextView2 = (MaterialTextView) objArr[2];
        this.subtitleText = materialTextView2;
        materialTextView2.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.dueView.setTag((Object) null);
        this.statusView.setTag((Object) null);
        this.authorView.setTag((Object) null);
        this.dateView.setTag((Object) null);
        // Tagging the root with this binding lets DataBindingUtil find the binding again for the
        // same view.
        view.setTag(com.branelor.palmsc.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j3;
        // The flags are swapped to 0 under the lock, so an invalidate that arrives during the bind
        // sets fresh bits and schedules another pass.
        synchronized (this) {
            j3 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssignmentItemState assignmentItemState = this.assignmentState;
        // Example: after invalidateAll the flags are 2, and 2 & 3 = 2, so the views are set. A
        // second call with flags 0 gives 0 and changes nothing.
        long j = j3 & 3;
        boolean z = false;
        String str6 = null;
        String str;
        ItemDueDetails itemDueDetails;
        String str2;
        String str3;
        boolean z2;
        String str4;
        String str7;
        boolean z3;
        if (j != 0) {
            ItemAuthorInfo itemAuthorInfo;
            if (assignmentItemState != null) {
                str4 = assignmentItemState.body;
                str = assignmentItemState.status;
                itemDueDetails = assignmentItemState.dueDetails;
                itemAuthorInfo = assignmentItemState.author;
                str2 = assignmentItemState.header;
                str3 = assignmentItemState.title;
            } else {
                str4 = null;
                str = null;
                itemDueDetails = null;
                itemAuthorInfo = null;
                str2 = null;
                str3 = null;
            }
            // A null string counts as not empty here, so a null status, title or header leaves its
            // view flagged as shown.
            boolean isEmpty = str != null ? str.isEmpty() : false;
            if (itemAuthorInfo != null) {
                str6 = itemAuthorInfo.name;
                str7 = itemAuthorInfo.avatarUrl;
            } else {
                str7 = null;
            }
            boolean isEmpty2 = str2 != null ? str2.isEmpty() : false;
            if (str3 != null) {
                z = str3.isEmpty();
            }
            z2 = !isEmpty;
            z3 = !z;
            // z first held the title's emptiness for z3 and is reused here for the header. A
            // header of "" gives false, and a null header gives true.
            z = !isEmpty2;
        } else {
            z2 = false;
            str = null;
            itemDueDetails = null;
            str4 = null;
            str2 = null;
            str3 = null;
            str7 = null;
            z3 = false;
        }
        if (j != 0) {
            BindingAdapters.bindDueChip(this.dueChip, itemDueDetails);
            // The header flag drives authorImage, titleText and dueView, while the title flag
            // drives titleView, subtitleView and dateView.
            i0_2.k(this.authorImage, z);
            i0_2.n(this.authorImage, str7, str6, null, null, null);
            BindingAdapters.bindDueBackground(this.rootLayout, itemDueDetails);
            i0_2.k(this.titleText, z);
            TextViewBindingAdapter.setText(this.titleText, str2);
            BindingAdapters.bindItemState(this.subtitleText, assignmentItemState);
            i0_2.k(this.titleView, z3);
            TextViewBindingAdapter.setText(this.titleView, str3);
            i0_2.k(this.subtitleView, z3);
            BindingAdapters.bindDueText(this.subtitleView, itemDueDetails);
            i0_2.k(this.dueView, z);
            // dueView receives the author name, the same string used for the image's content
            // description.
            TextViewBindingAdapter.setText(this.dueView, str6);
            i0_2.k(this.statusView, z2);
            TextViewBindingAdapter.setText(this.statusView, str);
            TextViewBindingAdapter.setText(this.authorView, str4);
            BindingAdapters.bindShown(this.dateView, z3);
            // The descriptions repeat the strings just set as text, so they become null when the
            // state is null.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.authorImage.setContentDescription(str6);
                this.titleText.setContentDescription(str2);
                this.titleView.setContentDescription(str3);
                this.dueView.setContentDescription(str6);
                this.statusView.setContentDescription(str);
                this.authorView.setContentDescription(str4);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero value, including the initial -1, so a new binding reports
            // pending work until its first bind.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any other bits are replaced. 2 falls inside the
            // mask of 3 that executeBindings tests.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, matching the 0 passed to the base constructor, so
        // no field change triggers a rebind.
        return false;
    }
}
