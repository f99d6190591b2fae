/*
 * Binds the form details screen to FormV2DetailsViewModel and handles its submit click. Each of
 * four LiveData values (confirmed, approval, closeDate and description) owns a dirty bit (1, 2, 4
 * and 8), which onFieldChange sets when that value changes. executeBindings reads the bits,
 * re-reads only the matching values, and updates the visibility of the content, close date and
 * description, the form name, the loading view and the submit listener. The dirty bits are shared
 * between the change callbacks and the bind pass and are guarded by this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.r_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickCallback;
import app.prefs.UiState;
import app.progress.BindingClickListener;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.media.sytalix.details.FormV2DetailsViewModel;
import com.branelor.media.sytalix.provider.domain.models.FormV2;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

public final class FormV2DetailsBindingImpl extends FormV2DetailsBinding implements ClickCallback {
    public static final SparseIntArray viewIdMap;
    public final BindingClickListener clickCallback;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Views looked up by id take indices 8 to 19. The 20 passed below is one more than the
        // highest index.
        sparseIntArray.put(R.id.questionsNSV, 8);
        viewIdMap.put(R.id.branding, 9);
        viewIdMap.put(R.id.brandIcon, 10);
        viewIdMap.put(R.id.divider2, 11);
        viewIdMap.put(R.id.tv_question_count, 12);
        viewIdMap.put(R.id.closeDateTitle, 13);
        viewIdMap.put(R.id.closeDateTv, 14);
        viewIdMap.put(R.id.rvQuestions, 15);
        viewIdMap.put(R.id.toolbar, 16);
        viewIdMap.put(R.id.back_button, 17);
        viewIdMap.put(R.id.bottomBar, 18);
        viewIdMap.put(R.id.privacyPolicyLink, 19);
    }

    public FormV2DetailsBindingImpl(View root) {
        this(root, r_2.r(root, 20, null, viewIdMap));
    }

    // The layout's views are mapped once and then handed to the superclass.
    private FormV2DetailsBindingImpl(View root, Object[] bindings) {
        // Indices 0 to 7 are the views not in viewIdMap. For example, index 6 is the submit button
        // and index 7 is the progress bar.
        super(null, root, (AppCompatImageButton) bindings[17], (ImageView) bindings[10], (TextView) bindings[2],
                (ConstraintLayout) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[14],
                (ConstraintLayout) bindings[0], (View) bindings[11], (ExpandableTextView) bindings[5],
                (TextView) bindings[3], (AppCompatTextView) bindings[19], (WaitProgress) bindings[7],
                (NestedScrollView) bindings[8], (RecyclerView) bindings[15], (MaterialButton) bindings[6],
                (TextView) bindings[12]);
        // All bits are set, so a pass that runs before any invalidate evaluates every LiveData and
        // sets every view.
        this.dirtyFlags = -1L;
        this.questionsCountText.setTag(null);
        this.contentLayout.setTag(null);
        this.closeDateContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.expandableText.setTag(null);
        this.nameText.setTag(null);
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // executeBindings attaches this to the submit button whenever bit 64 is dirty, and
        // invalidateAll sets that bit.
        this.clickCallback = new BindingClickListener(1, 11, this);
        n();
    }

    /**
     * Handles local id 2. Only fieldId 0 counts as a change: it sets bit 4, so mask 100 recomputes
     * the close date row's visibility. Any other field id is declined with false.
     */
    public final boolean onChangeViewModelCloseDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local id 3. fieldId 0 sets bit 8, which mask 104 in executeBindings tests to
     * recompute the description's visibility.
     */
    public final boolean onChangeViewModelDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local id 1. fieldId 0 sets bit 2, which mask 98 tests to re-read the approval state
     * for the progress view.
     */
    public final boolean onChangeViewModelApproval(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask that executeBindings tests, so a full invalidate alone
            // reruns every block, including attaching the submit listener.
            this.dirtyFlags = 64L;
        }
        D();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Local field ids: 0 confirmed, 1 approval, 2 closeDate, 3 description.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Confirmed is handled inline: fieldId 0 sets bit 1, which mask 97 tests for the content's
        // visibility. Unknown local ids return false, so the change is not counted.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 1) {
            return onChangeViewModelApproval(fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelCloseDate(fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelDescription(fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any change flagged mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormV2DetailsViewModel formV2DetailsViewModel = this.viewModel;
        String defaultFormName;
        Boolean loading;
        int closeDateVisibility;
        int descriptionVisibility;
        int contentVisibility;
        // 111 is 64+32+8+4+2+1. If none of these bits is dirty, every value keeps its default, and
        // of the setters below only the one gated by 80 can still run, through bit 16.
        if ((dirtyFlags & 111) != 0) {
            long dirtyFlagValuesConfirmed = dirtyFlags & 97;
            if (dirtyFlagValuesConfirmed != 0) {
                LiveData confirmed;
                if (formV2DetailsViewModel != null) {
                    confirmed = formV2DetailsViewModel.confirmed;
                } else {
                    confirmed = null;
                }
                // Local id 0 here is the same id that onFieldChange turns into dirty bit 1.
                J(0, confirmed);
                // safeUnbox turns a missing LiveData or a null value into false. For example, a
                // view model with no confirmed value yet hides the content with 8 (View.GONE),
                // while true gives 0 (View.VISIBLE).
                boolean isConfirmed = ViewDataBinding.safeUnbox(confirmed != null ? (Boolean) confirmed.getValue() : null);
                if (dirtyFlagValuesConfirmed != 0) {
                    dirtyFlags |= isConfirmed ? 256L : 128L;
                }
                if (!isConfirmed) {
                    contentVisibility = 8;
                } else {
                    contentVisibility = 0;
                }
            } else {
                contentVisibility = 0;
            }
            if ((dirtyFlags & 96) != 0) {
                FormV2 currentForm;
                if (formV2DetailsViewModel != null) {
                    currentForm = formV2DetailsViewModel.currentForm;
                } else {
                    currentForm = null;
                }
                // A null form gives a null name, which clears the name text.
                if (currentForm != null) {
                    defaultFormName = currentForm.getName();
                } else {
                    defaultFormName = null;
                }
            } else {
                defaultFormName = null;
            }
            if ((dirtyFlags & 98) != 0) {
                LiveData approval;
                if (formV2DetailsViewModel != null) {
                    approval = formV2DetailsViewModel.approval;
                } else {
                    approval = null;
                }
                J(1, approval);
                UiState uiState;
                if (approval != null) {
                    uiState = (UiState) approval.getValue();
                } else {
                    uiState = null;
                }
                // The loading flag is the UiState's value cast to Boolean. A missing LiveData,
                // state or value leaves it null.
                if (uiState != null) {
                    loading = (Boolean) uiState.value;
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            long dirtyFlagValuesCloseDate = dirtyFlags & 100;
            if (dirtyFlagValuesCloseDate != 0) {
                LiveData closeDate;
                if (formV2DetailsViewModel != null) {
                    closeDate = formV2DetailsViewModel.closeDate;
                } else {
                    closeDate = null;
                }
                J(2, closeDate);
                // Same rule as for confirmed: null unboxes to false, which hides the close date
                // row with 8.
                boolean hasCloseDate = ViewDataBinding.safeUnbox(closeDate != null ? (Boolean) closeDate.getValue() : null);
                if (dirtyFlagValuesCloseDate != 0) {
                    dirtyFlags |= hasCloseDate ? 4096L : 2048L;
                }
                if (!hasCloseDate) {
                    closeDateVisibility = 8;
                } else {
                    closeDateVisibility = 0;
                }
            } else {
                closeDateVisibility = 0;
            }
            long dirtyFlagValuesDescription = dirtyFlags & 104;
            if (dirtyFlagValuesDescription != 0) {
                LiveData description;
                if (formV2DetailsViewModel != null) {
                    description = formV2DetailsViewModel.description;
                } else {
                    description = null;
                }
                J(3, description);
                // A false or missing value hides the expandable description.
                boolean hasDescription = ViewDataBinding.safeUnbox(description != null ? (Boolean) description.getValue() : null);
                if (dirtyFlagValuesDescription != 0) {
                    dirtyFlags |= hasDescription ? 1024L : 512L;
                }
                if (!hasDescription) {
                    descriptionVisibility = 8;
                } else {
                    descriptionVisibility = 0;
                }
            } else {
                descriptionVisibility = 0;
            }
        } else {
            descriptionVisibility = 0;
            closeDateVisibility = 0;
            loading = null;
            contentVisibility = 0;
            defaultFormName = null;
        }
        // Mask 80 is bits 64 and 16. Each time this block runs, the count text is set to null.
        if ((dirtyFlags & 80) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionsCountText, null);
        }
        // Each setter is gated by the same mask that computed its value, so a view is touched only
        // when its source changed or a full invalidate happened.
        if ((dirtyFlags & 97) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 100) != 0) {
            this.closeDateContainer.setVisibility(closeDateVisibility);
        }
        if ((dirtyFlags & 104) != 0) {
            this.expandableText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 96) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, defaultFormName);
        }
        if ((dirtyFlags & 98) != 0) {
            // Passes the progress view and the loading flag, which may be null. Mask 98 makes it
            // run when approval changes or on a full invalidate.
            com.launchdarkly.sdk.android.i0_2.k(this.progressBar, loading);
        }
        if ((dirtyFlags & 64) != 0) {
            // Tests bit 64 alone, so the same listener is reattached only after invalidateAll or
            // the initial -1.
            this.submitButton.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }

    // The submit button's click (source 1): the view model checks the answers and sends them.
    @Override
    public final void onCallbackClick(int sourceId) {
        // With no view model set, the click is ignored.
        FormV2DetailsViewModel formV2DetailsViewModel = this.viewModel;
        if (formV2DetailsViewModel != null) {
            formV2DetailsViewModel.onSubmitClick();
        }
    }
}
