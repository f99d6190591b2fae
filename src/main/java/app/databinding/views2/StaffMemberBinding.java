/*
 * Binding for one staff list row. It shows a StaffMemberUI's avatar, first name, last name and
 * title, and sets a click listener on the row. setStaffMember records dirty bit 2 and setViewModel
 * records bit 4; each notifies its property id and requests a rebind, while invalidateAll sets bit
 * 8. executeBindings reads and clears the bits under the lock and rewrites only the views whose
 * bits are set. inflate builds a row from the staff_list_item layout through DataBindingUtil.
 */
package app.databinding.views2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.callback.OnClickListener;
import app.common.ExtensionsKt;
import app.progress.BindingClickListener;

import com.branelor.media.staff.ui.StaffViewModel;
import com.branelor.media.staff.ui.model.StaffMemberUI;
import com.branelor.palmsc.R;
import com.google.android.material.textview.MaterialTextView;

public final class StaffMemberBinding extends StaffMemberBindingBase implements OnClickListener {

    public long pendingFlags_;

    public final BindingClickListener mCallback2;

    public static StaffMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.staff_list_item, root, attachToRoot);
    }

    public StaffMemberBinding(View view) {
        // Uses 5 slots: the root is at 0, then the avatar, first name, last name and title at 1 to
        // 4.
        this(view, mapBindings(null, view, 5, null, null));
    }

    private StaffMemberBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[4]);
        this.pendingFlags_ = -1L;
        this.ivAvatar.setTag(null);
        this.mboundView0.setTag(null);
        this.txtFirstName.setTag(null);
        this.txtLastName.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(view);
        // Created once per row and attached to the root in executeBindings when bit 8 is set.
        this.mCallback2 = new BindingClickListener(1, 14, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        synchronized (this) {
            j = this.pendingFlags_;
            this.pendingFlags_ = 0L;
        }
        StaffMemberUI staffMemberUI = this.mStaffMember;
        String strAvatar = null;
        // 10 is 2|8, so the member's fields are read on a member change or a full rebind. With a
        // null member all four values stay null, and the views below are still written with nulls,
        // which replaces the values the row showed before.
        if ((10 & j) == 0 || staffMemberUI == null) {
            str = null;
            str2 = null;
            str3 = null;
        } else {
            strAvatar = staffMemberUI.getAvatar();
            str = staffMemberUI.getLast();
            str2 = staffMemberUI.getTitle();
            str3 = staffMemberUI.getFirst();
        }
        if ((10 & j) != 0) {
            ExtensionsKt.loadAvatar(this.ivAvatar, strAvatar, str3, str);
            ExtensionsKt.setText(this.txtFirstName, str3);
            ExtensionsKt.setText(this.txtLastName, str);
            ExtensionsKt.setText(this.txtTitle, str2);
        }
        // The listener is attached only on a full rebind, which the constructor's invalidateAll
        // makes happen once.
        if ((j & 8) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback2);
        }
    }

    /** A row's click: the staff view model has no member action to call, so it changes nothing. */
    @Override
    public final void onClick(int sourceId) {
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags_ != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags_ = 8L;
        }
        requestRebind();
    }

    /**
     * This row has no observable slots, so there is never a field change to record.
     */
    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Sets only bit 2, so the listener is not reattached. For example, pending flags of 2 make
     * executeBindings update the four views and skip setOnClickListener.
     */
    @Override
    public final void setStaffMember(StaffMemberUI staffMemberUI) {
        this.mStaffMember = staffMemberUI;
        synchronized (this) {
            this.pendingFlags_ |= 2;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    /**
     * No view reads the view model, so bit 4 on its own changes nothing in executeBindings.
     */
    @Override
    public final void setViewModel(StaffViewModel staffViewModel) {
        this.mViewModel = staffViewModel;
        synchronized (this) {
            this.pendingFlags_ |= 4;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through the fields and setters, not by BR id.
        return false;
    }
}
