/*
 * Binds a Notification's message into the row's expandable text view. Construction maps the
 * layout's views into an array, clears their binding tags and marks everything dirty.
 * requestRebind then leads to executeBindings, which reads and clears the dirty bits under the
 * lock and pushes the message when bit 1 or 2 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.notifications2.Notification;

import com.branelor.core.ui.customviews.ExpandableTextView;

public final class ExpandableItemBindingImpl extends ExpandableItemBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ExpandableItemBindingImpl(View view) {
        // There are four view slots: the ids in sViewsWithIds fill slots 2 and 3, while the root
        // and the expandable text come from their binding tags as slots 0 and 1.
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }
    private ExpandableItemBindingImpl(View rootView, Object[] objArr) {

        super(null, rootView, (TextView) objArr[2], (ExpandableTextView) objArr[1]);
        View verticalLine = (View) objArr[3];
        this.mDirtyFlags = -1L;

        ConstraintLayout cl = (ConstraintLayout) objArr[0];
        cl.setTag(null);
        ((ExpandableTextView) objArr[1]).setTag(null);
        setRootTag(rootView);
        // Overwrites the -1 set above with bit 2, so the first executeBindings pushes the message.
        this.invalidateAll();

    }
    @Override
    protected final void executeBindings() {

        long flag;
        // Reading and zeroing under the lock means a mark made while binding runs stays for the
        // next pass.
        synchronized (this) {

            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }
        Notification notification = this.expandableTextModel;
        String message = null;

        // With a null model the text is set to null rather than skipped.
        if ((flag & 3) != 0) {

            if (notification != null) {

                message = notification.message;

            }

        }
        if ((flag & 3) != 0) {

            this.expandableText.setExpandableText(message);

        }

    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {

            this.mDirtyFlags = 2;

        }
        requestRebind();

    }
    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            return this.mDirtyFlags != 0;

        }

    }
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    static {

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(com.branelor.palmsc.R.id.tv_date, 2);
        sparseIntArray.put(com.branelor.palmsc.R.id.view_vertical_line, 3);

    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through the fields and setters, not by BR id.
        return false;
    }
}
