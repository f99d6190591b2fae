/*
 * Binds the selection dialog: it shows the action button only when a chain of view model checks
 * passes, hides the search view while loading, and shows searchQuery as the title. Each observed
 * source and the query set a bit in dirtyFlags, and e() takes those bits so it updates only the
 * views whose inputs changed. Bits 1, 2, 4, 8 and 16 stand for messagesLive, emptyLive, errorLive,
 * hasSelection and isLoading, 32 for the query and 128 for a full refresh. Bits from 256 up are
 * set only inside e() to record which branch was taken.
 */
package app.databinding.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.r_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.progress.BindingClickListener;

import app.selection.binding.SelectionViewModel;


import bindings.BindingProvider;

import com.branelor.palmsc.R;

import com.bumptech.glide.e_2;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public final class ListSearchBindingImpl extends ListSearchBinding implements BindingProvider {
    public long dirtyFlags;
    public final BindingClickListener clickListener;
    /**
     * View ids with no binding tag, mapped to their slots in the seven-entry view array: 4 is the
     * header, 5 the back button, 6 the list.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header_layout, 4);
        viewIdMap.put(R.id.ib_back, 5);
        viewIdMap.put(R.id.rv_list, 6);
    }

    public ListSearchBindingImpl(View view) {
        this(view, r(view, 7, null, viewIdMap));
    }

    private ListSearchBindingImpl(View view, Object[] objArr) {
        // Slot 0 is the root scroll view, 1 the title, 2 the action button and 3 the search view;
        // slot 4, the header, is not kept.
        super(null, view, (MaterialButton) objArr[2], (ImageButton) objArr[5],
                (RecyclerView) objArr[6], (NestedScrollView) objArr[0], (SearchView) objArr[3],
                (TextView) objArr[1]
        );
        dirtyFlags = -1;

        actionButton.setTag(null);
        scrollView.setTag(null);
        searchView.setTag(null);
        titleView.setTag(null);

        // Stores this binding on the root view under the dataBinding tag so it can be found from
        // the view.
        view.setTag(R.id.dataBinding, this);

        clickListener = new BindingClickListener(1, 18, this);
        n();
    }

    @Override
    public void onClickCallback(int i) {
        // Clears the selection by emptying the current selected list in place and setting the same
        // list back, so the LiveData's observers run; with no view model or a null list nothing
        // happens.
        SelectionViewModel model = this.viewModel;
        boolean hasModel = model != null;
        if (hasModel) {
            MutableLiveData selectedItems = model.selectedItems;
            List list = (List) selectedItems.getValue();
            if (list != null) {
                list.clear();
                selectedItems.setValue(list);
            }
        }
    }

    @Override
    public void e() {
        long flags;
        // Takes and clears the dirty bits under the lock, so a change that lands during this pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String query = this.searchQuery;
        SelectionViewModel model = this.viewModel;
        boolean noSelection;
        int searchVisibility;
        // 207 groups bits 1, 2, 4, 8, 64 and 128, the action button's inputs; 208 groups 16, 64
        // and 128, the search view's; 223 is both together.
        if (!((flags & 223) == 0)) {
            if (!((flags & 207) == 0)) {
                StateFlow selectionFlow = model != null ? model.hasSelection : null;
                e_2.u0(this, 3, selectionFlow);
                noSelection = !r_2.H(selectionFlow != null ? (Boolean) selectionFlow.getValue() : null);
                if (!((flags & 207) == 0)) {
                    // Bit 512 records that emptyLive must be read below; 256 records that it is
                    // skipped.
                    if (noSelection) {
                        flags |= 512;
                    }
                    else {
                        flags |= 256;
                    }
                }
            }
            else {
                noSelection = false;
            }
            if ((flags & 208) == 0) {
                searchVisibility = 0;
            }
            else {
                LiveData loading = model != null ? model.isLoading : null;
                J(4, loading);
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                if (true ^ ((flags & 208) == 0)) {
                    if (isLoading) {
                        flags |= 131072;
                    }
                    else {
                        flags |= 65536;
                    }
                }
                if (isLoading) {
                    searchVisibility = 8;
                }
                else {
                    // The search view is hidden (8) while loading and shown (0) otherwise.
                    searchVisibility = 0;
                }
            }
        }
        else {
            noSelection = false;
            searchVisibility = 0;
        }
        boolean notEmpty;
        if (!((flags & 512) == 0)) {
            LiveData empty = model != null ? model.emptyLive : null;
            J(1, empty);
            notEmpty = !ViewDataBinding.safeUnbox(empty != null ? (Boolean) empty.getValue() : null);
        }
        else {
            notEmpty = false;
        }
        if (!((flags & 207) == 0)) {
            // Each later source is read only if the earlier checks passed. With noSelection true,
            // emptyLive false, one message and errorLive false, the pass sets bits 512, 2048 and
            // 8192 and the button gets 0 (visible). With noSelection false it stops at showList
            // false, and the button gets 8 (gone).
            boolean showList = noSelection ? notEmpty : false;
            if (!((flags & 207) == 0)) {
                if (showList) {
                    flags |= 2048;
                }
                else {
                    flags |= 1024;
                }
            }
            notEmpty = showList;
        }
        else {
            notEmpty = false;
        }
        boolean hasMessages;
        if (!((flags & 2048) == 0)) {
            LiveData messages = model != null ? model.messagesLive : null;
            J(0, messages);
            List list;
            if (messages != null) {
                list = (List) messages.getValue();
            }
            else {
                list = null;
            }
            // A null list counts as having messages, since only a non-null empty list gives false
            // here.
            hasMessages = !(list != null ? list.isEmpty() : false);
        }
        else {
            hasMessages = false;
        }
        if (!((flags & 207) == 0)) {
            boolean showMessages = notEmpty ? hasMessages : false;
            if (!((flags & 207) == 0)) {
                if (showMessages) {
                    flags |= 8192;
                }
                else {
                    flags |= 4096;
                }
            }
            hasMessages = showMessages;
        }
        else {
            hasMessages = false;
        }
        boolean noError;
        if (!((flags & 8192) == 0)) {
            LiveData error = model != null ? model.errorLive : null;
            J(2, error);
            // A null error value unboxes to false, so no value counts as no error.
            noError = !ViewDataBinding.safeUnbox(error != null ? (Boolean) error.getValue() : null);
        }
        else {
            noError = false;
        }
        int buttonVisibility;
        if (!((flags & 207) == 0)) {
            boolean showButton = hasMessages ? noError : false;
            if (!((flags & 207) == 0)) {
                if (showButton) {
                    flags |= 32768;
                }
                else {
                    flags |= 16384;
                }
            }
            if (!showButton) {
                buttonVisibility = 8;
            }
            else {
                buttonVisibility = 0;
            }
        }
        else {
            buttonVisibility = 0;
        }
        // The click listener is attached only on a full refresh, since bit 128 comes only from n()
        // or the initial all-ones value.
        if (!((flags & 128) == 0)) {
            actionButton.setOnClickListener(clickListener);
        }
        if (!((flags & 207) == 0)) {
            actionButton.setVisibility(buttonVisibility);
        }
        if (!((flags & 208) == 0)) {
            searchView.setVisibility(searchVisibility);
        }
        // The title follows searchQuery on a query change (32) or a full refresh (128).
        if (!((flags & 160) == 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, query);
        }
    }

    @Override
    public boolean l() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void n() {
        synchronized (this) {
            // Replaces all bits with 128, which every mask in e() includes, so the next pass
            // recomputes every view.
            dirtyFlags = 128;
        }
        D();
    }

    @Override
    public boolean y(int i, int i1, Object obj) {
        // Maps the local field id of an observed source to its dirty bit: 0 messagesLive, 1
        // emptyLive, 2 errorLive, 3 hasSelection, 4 isLoading, matching the ids passed when each
        // source is read in e(). Only field id 0, a change of the whole value, marks the bit and
        // returns true. Other field ids and unknown sources return false.
        switch (i) {
            case 0:
                if (i1 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeEmptyLive(i1);
            case 2:
                return onChangeErrorLive(i1);
            case 3:
                return onChangeHasSelection(i1);
            case 4:
                return onChangeIsLoading(i1);
        }
        return false;
    }

    public boolean onChangeHasSelection(int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    public boolean onChangeIsLoading(int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void setSearchQuery(String str) {
        this.searchQuery = str;
        synchronized (this) {
            // Marks the title's bit 32 dirty, then reports property 41 changed through d before
            // calling D.
            dirtyFlags |= 32;
        }
        d(41);
        D();
    }

    public boolean onChangeEmptyLive(int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    public boolean onChangeErrorLive(int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
}
