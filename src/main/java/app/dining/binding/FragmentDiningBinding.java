/*
 * Binds the dining screen to its DiningViewModel: the current school's name becomes the toolbar
 * subtitle, the current section's name the toolbar title, and the selected menu's breakfast, lunch
 * and dinner texts fill their views. The three LiveData values are observed in slots 0, 1 and 2. A
 * change sets a bit in mDirtyFlags through onFieldChange, and executeBindings then re-reads only
 * the values whose own bits, or the view model or full-refresh bits, are set.
 */
package app.dining.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.TextBindingAdapters;

import com.branelor.media.dining.ui.DiningViewModel;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.launchdarkly.sdk.android.i0_2;

import app.menu2.Menu;
import domain.AthleticsFilterEvent;
import domain.School;
public final class FragmentDiningBinding extends FragmentDiningBindingBase {

    /**
     * Maps views that carry no binding tag to fixed slots 8 to 16 of the bound-views array; slots
     * 0 to 7 come from binding tags in the layout.
     */
    public static final SparseIntArray mViewsWithIds = new SparseIntArray();

    /**
     * Bits: 1 school value, 2 loadingState value, 4 section value, 8 view model set, 16 full
     * refresh.
     */
    public long mDirtyFlags;

    static {
        mViewsWithIds.put(R.id.appBarLayout, 8);
        mViewsWithIds.put(R.id.cl_dining_fragment, 9);
        mViewsWithIds.put(R.id.tv_dining_fragment_no_posts, 10);
        mViewsWithIds.put(R.id.nsv_dining, 11);
        mViewsWithIds.put(R.id.cl_dining_fragment_details, 12);
        mViewsWithIds.put(R.id.srl_dining_fragment, 13);
        mViewsWithIds.put(R.id.rv_dining_fragment, 14);
        mViewsWithIds.put(R.id.vertical_separator, 15);
        mViewsWithIds.put(R.id.b_dining_disclaimer, 16);
    }

    public FragmentDiningBinding(View view) {
        // 17 slots: the tagged views plus the nine listed in mViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 17, null, mViewsWithIds));
    }

    private FragmentDiningBinding(View view, Object[] objArr) {
        super(null, view, (AppCompatButton) objArr[16], (ConstraintLayout) objArr[9], (ConstraintLayout) objArr[12], (NestedScrollView) objArr[11], (RecyclerView) objArr[14], (SwipeRefreshLayout) objArr[13], (MaterialToolbar) objArr[1], (TextView) objArr[3], (TextView) objArr[2], (TextView) objArr[7], (TextView) objArr[6], (TextView) objArr[5], (TextView) objArr[4], (MaterialTextView) objArr[10], (View) objArr[15]);
        this.mDirtyFlags = -1;
        AppBarLayout appBarLayout = (AppBarLayout) objArr[8];
        ((CoordinatorLayout) objArr[0]).setTag(null);
        this.toolbar.setTag(null);
        this.breakfastView.setTag(null);
        this.breakfastContainer.setTag(null);
        this.dinnerView.setTag(null);
        this.dinnerContainer.setTag(null);
        this.lunchView.setTag(null);
        this.lunchContainer.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only a whole-value change (fieldId 0) of currentSection counts; it sets bit 4 and reports
     * the change.
     */
    public final boolean onChangeViewModelCurrentSection(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Like the section handler, but for loadingState, marking bit 2.
     */
    public final boolean onChangeViewModelLoadingState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared together under the lock; a bit set by a setter during the pass
        // survives and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DiningViewModel diningViewModel = this.viewModel;
        boolean breakfastVisible = false;
        String breakfast;
        String lunch;
        boolean dinnerVisible;
        boolean lunchVisible;
        String sectionLabel;
        String schoolName;
        String dinner;
        // 0x1f is every input bit; with none set, every value stays null or false and nothing
        // below is applied.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 = school (1) + view model (8) + full refresh (16); only then is currentSchool
            // re-read and its observer moved to slot 0.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData currentSchool;
                if (diningViewModel != null) {
                    currentSchool = diningViewModel.currentSchool;
                } else {
                    currentSchool = null;
                }
                updateLiveDataRegistration(0, currentSchool);
                School school = currentSchool == null ? null : (School) currentSchool.getValue();
                schoolName = school == null ? null : school.getName();
            } else {
                schoolName = null;
            }
            // 0x1a adds loadingState (2) to the view model and full-refresh bits.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData loadingState;
                if (diningViewModel != null) {
                    loadingState = diningViewModel.loadingState;
                } else {
                    loadingState = null;
                }
                updateLiveDataRegistration(1, loadingState);
                Menu menu = loadingState == null ? null : (Menu) loadingState.getValue();
                // With no selected menu all three meal texts are null, so all three flags below
                // come out false.
                if (menu != null) {
                    dinner = menu.dinner;
                    breakfast = menu.breakfast;
                    lunch = menu.lunch;
                } else {
                    breakfast = null;
                    lunch = null;
                    dinner = null;
                }
                // TextUtils.isEmpty is true for null and for zero length. Example: a breakfast
                // text with null lunch and dinner gives flags true, false, false.
                boolean dinnerEmpty = TextUtils.isEmpty(dinner);
                boolean breakfastEmpty = TextUtils.isEmpty(breakfast);
                boolean lunchEmpty = TextUtils.isEmpty(lunch);
                dinnerVisible = !dinnerEmpty;
                breakfastVisible = !breakfastEmpty;
                lunchVisible = !lunchEmpty;
            } else {
                dinnerVisible = false;
                lunchVisible = false;
                breakfast = null;
                lunch = null;
                dinner = null;
            }
            // 0x1c covers currentSection (4) with the view model and full-refresh bits.
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData currentSection;
                if (diningViewModel != null) {
                    currentSection = diningViewModel.currentSection;
                } else {
                    currentSection = null;
                }
                updateLiveDataRegistration(2, currentSection);
                // The section value has type AthleticsFilterEvent; its getName result becomes the
                // toolbar title.
                AthleticsFilterEvent athleticsFilterEvent = currentSection == null ? null : (AthleticsFilterEvent) currentSection.getValue();
                sectionLabel = athleticsFilterEvent == null ? null : athleticsFilterEvent.getName();
            } else {
                sectionLabel = null;
            }
        } else {
            dinnerVisible = false;
            lunchVisible = false;
            sectionLabel = null;
            dinner = null;
            breakfast = null;
            lunch = null;
            schoolName = null;
        }
        // A null view model or school gives a null subtitle, which is still applied.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.toolbar.setSubtitle(schoolName);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            this.toolbar.setTitle(sectionLabel);
        }
        // Each meal's view and its container get the same flag through i0_2.k, and the view gets
        // its text, so all three meals are updated together whenever the menu inputs change.
        if ((dirtyFlags & 0x1aL) != 0L) {
            i0_2.k(this.breakfastView, breakfastVisible);
            TextBindingAdapters.setText(this.breakfastView, breakfast);
            i0_2.k(this.breakfastContainer, breakfastVisible);
            i0_2.k(this.dinnerView, dinnerVisible);
            TextBindingAdapters.setText(this.dinnerView, dinner);
            i0_2.k(this.dinnerContainer, dinnerVisible);
            i0_2.k(this.lunchView, lunchVisible);
            TextBindingAdapters.setText(this.lunchView, lunch);
            i0_2.k(this.lunchContainer, lunchVisible);
        }
    }

    @Override
    public final void setViewModel(DiningViewModel viewModel) {
        // Bit 8 makes the next pass re-read all three LiveData from the new view model and move
        // the observers to them.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The view model is set through its own setter; none is set by id.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings, so it alone refreshes all views.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot numbers match the updateLiveDataRegistration calls: 0 currentSchool, 1
        // loadingState, 2 currentSection. Slot 0 is handled inline and sets bit 1.
        if (localFieldId == 0) {
            LiveData currentSchool = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 1) {
            LiveData loadingState = (LiveData) object;
            return onChangeViewModelLoadingState(fieldId);
        }
        // Any other slot is not one of this binding's registrations and is ignored.
        if (localFieldId != 2) {
            return false;
        }
        LiveData currentSection = (LiveData) object;
        return onChangeViewModelCurrentSection(fieldId);
    }
}
