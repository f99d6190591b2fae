/*
 * Base for a staff list row binding. It holds the avatar image, the row container and three text
 * views, plus the StaffMemberUI and StaffViewModel variables and the row's position. Subclasses
 * implement the two abstract setters so that assigning a variable also records a dirty bit and
 * triggers a rebind. The 0 passed to the super constructor means the row observes no LiveData or
 * observable fields.
 */
package app.databinding.views2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.staff.ui.StaffViewModel;
import com.branelor.media.staff.ui.model.StaffMemberUI;
import com.google.android.material.textview.MaterialTextView;

public abstract class StaffMemberBindingBase extends ViewDataBinding {

    public static final int NO_DIRTY_FLAGS = 0;
    public final ImageView ivAvatar;

    public StaffMemberUI mStaffMember;

    public StaffViewModel mViewModel;
    public final ConstraintLayout mboundView0;
    public final MaterialTextView txtFirstName;
    public final MaterialTextView txtLastName;
    public final MaterialTextView txtTitle;
    public int dirtyBits;

    public StaffMemberBindingBase(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        super(obj, view, 0);
        this.ivAvatar = imageView;
        this.mboundView0 = constraintLayout;
        this.txtFirstName = materialTextView;
        this.txtLastName = materialTextView2;
        this.txtTitle = materialTextView3;
    }

    public abstract void setStaffMember(StaffMemberUI staffMemberUI);

    public abstract void setViewModel(StaffViewModel staffViewModel);

    public final StaffMemberUI getStaffMember() {
        return this.mStaffMember;
    }

    public final StaffViewModel getViewModel() {
        return this.mViewModel;
    }

    /** The row's adapter position, which the adapter passes in with the member. */
    public int mPosition;

    public final int getPosition() {
        return this.mPosition;
    }

    /**
     * Only stores the value and requests no rebind, because no bound view reads the position.
     */
    public final void setPosition(int position) {
        this.mPosition = position;
    }
}
