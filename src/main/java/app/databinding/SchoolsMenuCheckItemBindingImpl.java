package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branelor.app.main.menu.schools.SchoolsMenuViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.launchdarkly.sdk.android.i0_2;

import domain.School;

public final class SchoolsMenuCheckItemBindingImpl extends SchoolsMenuCheckItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the avatar needs an id lookup. Index 3 places it after the root (0), title (1) and
        // check box (2), which are found through binding tags.
        sparseIntArray.put(com.branelor.palmsc.R.id.ivSchoolAvatar, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;

    public SchoolsMenuCheckItemBindingImpl(View root) {
        // The array has four slots: root, title, check box and avatar.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private SchoolsMenuCheckItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (MaterialCheckBox) bindings[2], (TextView) bindings[1], (ImageView) bindings[3]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.checkBox.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.branelor.palmsc.R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both masks, 0xf and 0xa, so the next pass rewrites every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // item and viewModel are assigned as fields, never through a variable id.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and executeBindings registers it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentSchool((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurrentSchool(LiveData ViewModelCurrentSchool, int fieldId) {
        // fieldId 0 signals that the LiveData value changed. Setting 0x1 and returning true makes
        // the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        School itemGet = item;
        SchoolsMenuViewModel viewModel = this.viewModel;

        boolean itemGetChecked = false;
        LiveData viewModelCurrentSchool = null;
        // With a null item the id stays 0L.
        long currentSchoolGetId = 0L;
        Long viewModelCurrentSchoolGet = null;
        boolean isCurrentSchool = false;
        String itemGetName = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if (itemGet != null) {
                // read item.id
                currentSchoolGetId = itemGet.getId();
            }

            if (viewModel != null) {
                // read viewModel.currentSchool
                viewModelCurrentSchool = viewModel.getCurrentSchool();
            }
            // Passing null drops the previous registration, so a missing view model stops
            // observation of any earlier LiveData.
            updateLiveDataRegistration(0, viewModelCurrentSchool);

            // An empty LiveData gives a null id, which the comparison treats as 0L. For example,
            // item id 5 against current id 5 is true, and against an empty value it is false
            // unless the item id is 0.
            if (viewModelCurrentSchool != null) {
                // read viewModel.currentSchool.get()
                viewModelCurrentSchoolGet = viewModelCurrentSchool.getValue() != null ? ((School) viewModelCurrentSchool.getValue()).getId() : null;
            }

            // read item.id == viewModel.currentSchool.get()
            isCurrentSchool = (currentSchoolGetId) == (((viewModelCurrentSchoolGet) != null) ? viewModelCurrentSchoolGet : 0L);

            // Name and checked state are read only on 0x2 or 0x8 passes. A current-school change
            // alone (0x1) leaves them as they were.
            if ((dirtyFlags & 0xaL) != 0 && itemGet != null) {
                // read item.checked
                itemGetChecked = itemGet.isFavorite();
                // read item.name
                itemGetName = itemGet.getName();
            }
        }
        // This is the same mask as above. With a null item, the check box gets false and the title
        // gets null.
        if ((dirtyFlags & 0xaL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemGetChecked);
            TextViewBindingAdapter.setText(this.titleView, itemGetName);
            // The content descriptions mirror the school name and are set only when SDK_INT is at
            // least 4.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.checkBox.setContentDescription(itemGetName);
                this.titleView.setContentDescription(itemGetName);
            }
        }
        // Any dirty bit, including a LiveData-only pass, calls i0_2.j again with the title and the
        // current-school flag.
        if ((dirtyFlags & 0xfL) != 0) {
            i0_2.j(this.titleView, isCurrentSchool);
        }
    }
}
