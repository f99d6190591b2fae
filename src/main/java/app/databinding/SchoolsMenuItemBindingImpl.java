package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branelor.app.main.menu.schools.SchoolsMenuViewModel;
import com.launchdarkly.sdk.android.i0_2;

import domain.School;

public final class SchoolsMenuItemBindingImpl extends SchoolsMenuItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The avatar and favorite button are found by id at slots 2 and 3. The title at slot 1 is
        // found through its binding tag.
        sparseIntArray.put(com.branelor.palmsc.R.id.ivSchoolAvatar, 2);
        sViewsWithIds.put(com.branelor.palmsc.R.id.iv_fav_org, 3);
    }

    /**
     * All bits are set until invalidateAll narrows them to 0x8.
     */
    public long mDirtyFlags = -1L;

    public SchoolsMenuItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private SchoolsMenuItemBindingImpl(View root, Object[] bindings) {
        // Constructor order differs from array order: the favorite button comes from slot 3 and
        // the avatar from slot 2.
        super(null, root, (TextView) bindings[1], (AppCompatImageView) bindings[3], (ImageView) bindings[2]);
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
            // 0x8 is inside both the 0xf and 0xa masks, so a full invalidate rewrites the text as
            // well as the current-school state.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(SchoolsMenuViewModel ViewModel) {
        // The field is assigned before the bit is set, so the rebind it triggers reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in 0xf but not in 0xa, so a new view model re-evaluates the current-school
            // flag without rereading the name.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are notified using the property id 46 as given.
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any SchoolsMenuViewModel is accepted whatever variableId is passed. Other types return
        // false and change nothing.
        if (variable instanceof SchoolsMenuViewModel) {
            setViewModel((SchoolsMenuViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentSchool((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurrentSchool(LiveData ViewModelCurrentSchool, int fieldId) {
        // fieldId 0 marks a value change. The 0x1 bit re-evaluates only the current-school flag.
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
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock keeps bits set during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        School itemGet = item;
        SchoolsMenuViewModel viewModel = this.viewModel;

        long currentSchoolGetId = 0L;
        String itemGetName = null;
        Long viewModelCurrentSchoolGet = null;
        LiveData viewModelCurrentSchool = null;
        boolean isCurrentSchool = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if (itemGet != null) {
                // read item.id
                currentSchoolGetId = itemGet.getId();
            }

            if (viewModel != null) {
                // read viewModel.currentSchool
                viewModelCurrentSchool = viewModel.getCurrentSchool();
            }
            // Re-registering every pass moves observation to whichever LiveData the current view
            // model returns, or drops it when that is null.
            updateLiveDataRegistration(0, viewModelCurrentSchool);

            // An empty LiveData yields a null id, which is compared as 0L. For example, item id 7
            // with current id 7 sets isCurrentSchool to true.
            if (viewModelCurrentSchool != null) {
                // read viewModel.currentSchool.get()
                viewModelCurrentSchoolGet = viewModelCurrentSchool.getValue() != null ? ((School) viewModelCurrentSchool.getValue()).getId() : null;
            }

            // read item.id == viewModel.currentSchool.get()
            isCurrentSchool = (currentSchoolGetId) == (((viewModelCurrentSchoolGet) != null) ? viewModelCurrentSchoolGet : 0L);
        }
        // The name is read only on 0x2 or 0x8 passes, so a new view model or a current-school
        // change keeps the existing text.
        if ((dirtyFlags & 0xaL) != 0) {
            if (itemGet != null) {
                // read item.name
                itemGetName = itemGet.getName();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The content description is set only when SDK_INT is at least 4, and before the text.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.titleView.setContentDescription(itemGetName);
            }
            TextViewBindingAdapter.setText(this.titleView, itemGetName);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Any dirty bit calls i0_2.j again with the title and the current-school flag.
            i0_2.j(this.titleView, isCurrentSchool);
        }
    }
}
