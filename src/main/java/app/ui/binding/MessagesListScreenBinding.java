/*
 * Concrete binding for the messages list screen that watches the view model's classes LiveData and
 * copies the current class name into the content description of noMessagesText. invalidateAll sets
 * bit 4, and a LiveData change sets bit 1 through onFieldChange. Either bit makes executeBindings
 * read the chain of viewModel, classes, UiState value, ClassItemUI data and name, then re-register
 * the LiveData as observable 0 and write the result. The flags are swapped out under the lock, so
 * changes that arrive mid-pass wait for the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.UiState;

import app.classes.ClassItemUI;

import com.branelor.chat.ui.MessagesListViewModel;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class MessagesListScreenBinding extends MessagesListBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.btn_create_chat, 4);
        viewIds.put(R.id.rv_messages, 5);
        viewIds.put(R.id.tv_no_messages, 6);
        viewIds.put(R.id.tv_create_message, 7);
        viewIds.put(R.id.wlp_progress_list, 8);
    }

    public long dirtyFlags = -1;

    public MessagesListScreenBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIds));
    }

    private MessagesListScreenBinding(View root, Object[] bindings) {
        // Slot 1 has no viewIds entry and becomes noMessagesText, the one view this binding writes
        // to. The tv_no_messages view in slot 6 becomes titleText, and tv_create_message in slot 7
        // becomes createMessageText.
        super(null, root, (ImageButton) bindings[4], (RecyclerView) bindings[5], (MaterialTextView) bindings[7], (MaterialTextView) bindings[1], (MaterialTextView) bindings[6], (WaitListProgress) bindings[8]);
        final CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        this.noMessagesText.setTag(null);
        final AppBarLayout toolbar = (AppBarLayout) bindings[2];
        final MaterialTextView title = (MaterialTextView) bindings[3];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String classesClassItemName = null;
        LiveData classes = null;
        MessagesListViewModel viewModel = this.viewModel;
        UiState classesUiState = null;
        ClassItemUI classesClassItem = null;

        if ((dirtyFlags & 7) != 0) {

            if (viewModel != null) {
                // read viewModel.classes
                classes = viewModel.getClasses();
            }
            // Registering on each pass, with null included, ties observable 0 to the LiveData the
            // view model returns now, so its later changes reach onFieldChange.
            updateLiveDataRegistration(0, classes);

            if (classes != null) {
                classesUiState = (UiState) classes.getValue();
            }

            // Each step of the chain tolerates null, so a missing view model, LiveData value or
            // data leaves the name null and the content description is cleared.
            if (classesUiState != null) {
                classesClassItem = (ClassItemUI) classesUiState.getData();
            }

            if (classesClassItem != null) {
                classesClassItemName = classesClassItem.name;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.noMessagesText.setContentDescription(classesClassItemName);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeClasses((LiveData) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeClasses(LiveData ClassesLdh, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 1 passes the & 7 test in executeBindings, so the next pass rereads the
                    // class name. Field ids other than 0 are ignored.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
