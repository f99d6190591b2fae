/*
 * Binds one day of the dining menu list to its row. The item's day of month, day of week and month
 * go to the title, subtitle and count views, and the row is styled as selected when its menu id
 * matches the view model's loadingState value. Setters set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears the bits and updates only the views whose inputs
 * changed. A tap writes the row's item into loadingState, which each bound row observes, so every
 * row re-evaluates its selection.
 */
package app.dining.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapters;
import app.progress.BindingClickListener;

import com.branelor.media.dining.ui.DiningViewModel;
import com.branelor.palmsc.R;

import listener.ClickListener;
import app.menu2.Menu;

public final class DiningItemBinding extends DiningBindingBase implements ClickListener {
    /**
     * Pending-change bits: 1 loadingState value, 2 item, 4 default appearance, 8 selected
     * appearance, 16 view model, 32 full refresh.
     */
    public long mDirtyFlags;

    public final ConstraintLayout root;

    public final BindingClickListener clickListener;

    public DiningItemBinding(View view) {
        // Five tagged views are looked up: slot 0 root layout, 1 divider, 2 count, 3 subtitle, 4
        // title.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private DiningItemBinding(View view, Object[] objArr) {
        super(null, view, (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[2], (View) objArr[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        this.divider.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from its root view.
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new BindingClickListener(1, 9, this);
        invalidateAll();
    }

    @Override
    public final void setDefaultTextAppearance(Integer textAppearance) {
        this.defaultTextAppearance = textAppearance;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Also notifies this binding's property observers, which setItem and setViewModel do not.
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final void setItem(Menu item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(DiningViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }

    /**
     * A tap on a day makes it the selected menu, whose meals the details pane shows.
     */
    @Override
    public final void onClick(int sourceId) {
        // Without a view model the tap is ignored. The new value reaches every row that registered
        // loadingState, and each compares its own item id with it.
        if (this.viewModel != null) {
            this.viewModel.loadingState.setValue(this.item);
        }
    }

    @Override
    public final void setSelectedTextAppearance(Integer textAppearance) {
        this.selectedTextAppearance = textAppearance;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the bits in one locked step means a setter that runs during binding
        // leaves its bit set and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Menu menu = this.item;
        Integer defaultAppearance = this.defaultTextAppearance;
        Integer selectedAppearance = this.selectedTextAppearance;
        DiningViewModel diningViewModel = this.viewModel;
        long bindingFlags = dirtyFlags & 0x3fL;
        Menu selectedMenu = null;
        String dayOfMonth = null;
        String dayOfWeek;
        String month;
        boolean isSelected;
        int countVisibility;
        if (bindingFlags != 0L) {
            // Day texts are read only when the item changed (2) or on a full refresh (32);
            // otherwise they stay null and are not applied.
            if ((dirtyFlags & 0x22L) != 0L && menu != null) {
                dayOfMonth = menu.dayOfMonth;
                dayOfWeek = menu.dayOfWeek;
                month = menu.month;
            } else {
                month = null;
                dayOfMonth = null;
                dayOfWeek = null;
            }
            long menuId = menu != null ? menu.id : 0L;
            LiveData loadingState;
            if (diningViewModel != null) {
                loadingState = diningViewModel.loadingState;
            } else {
                loadingState = null;
            }
            // Observes the current view model's loadingState in slot 0; a null view model clears
            // the slot.
            updateLiveDataRegistration(0, loadingState);
            if (loadingState != null) {
                selectedMenu = (Menu) loadingState.getValue();
            }
            // A missing item or selection counts as id 0. Example: selection id 7 and item id 7
            // give true, item id 5 gives false; with neither set, 0 == 0 gives true.
            isSelected = (selectedMenu != null ? selectedMenu.id : 0L) == menuId;
            if (bindingFlags != 0L) {
                dirtyFlags |= isSelected ? 128L : 64L;
            }
            if ((dirtyFlags & 0x33L) != 0L) {
                dirtyFlags |= isSelected ? 512L : 256L;
            }
            if ((dirtyFlags & 0x33L) != 0L) {
                // count and divider are hidden (View.INVISIBLE) unless this day is the selected one
                countVisibility = isSelected ? 0 : 4;
            } else {
                countVisibility = 0;
            }
        } else {
            month = null;
            dayOfWeek = null;
            isSelected = false;
            countVisibility = 0;
        }
        long appearanceFlags = 0x3fL & dirtyFlags;
        // safeUnbox turns a null appearance into 0. A selected row takes selectedAppearance, any
        // other row defaultAppearance.
        int textAppearance = appearanceFlags != 0L ? ViewDataBinding.safeUnbox(isSelected ? selectedAppearance : defaultAppearance) : 0;
        if ((0x20L & dirtyFlags) != 0L) {
            // The listener object never changes, so it is attached only on a full refresh.
            this.root.setOnClickListener(this.clickListener);
        }
        if ((0x22L & dirtyFlags) != 0L) {
            TextBindingAdapters.setText(this.titleView, dayOfMonth);
            TextBindingAdapters.setText(this.subtitleView, dayOfWeek);
            TextBindingAdapters.setText(this.countView, month);
        }
        // TextView.setTextAppearance(int) exists only from API 23; on older devices the appearance
        // is not applied.
        if (appearanceFlags != 0L && android.os.Build.VERSION.SDK_INT >= 23) {
            this.titleView.setTextAppearance(textAppearance);
        }
        // Mask 0x33 is exactly the inputs of isSelected: loadingState value, item, view model and
        // full refresh.
        if ((dirtyFlags & 0x33L) != 0L) {
            this.countView.setVisibility(countVisibility);
            this.divider.setVisibility(countVisibility);
        }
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
            // Bit 32 alone is enough, since every mask in executeBindings includes it.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0, loadingState, is the only registration, and a LiveData change arrives with
        // fieldId 0. Returning true makes the binding schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        LiveData loadingState = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
