/*
 * Concrete binding for the counter input. Setters store a value, set a dirty bit and request a
 * rebind. executeBindings then reads every field, computes the counter text and the submit
 * button's enabled state, and updates only the views whose bits are set. Bit 1 stands for
 * maxLength, bit 2 for enabled and bit 16 for the full refresh from invalidateAll. The dirty word
 * is copied and zeroed under the lock before use, so a setter called during a pass sets fresh bits
 * and requests another rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.injection.DispatchingProvider;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.launchdarkly.sdk.android.i0_2;

public final class CharCounterInputBindingImpl extends CharCounterInputBinding {
    /**
     * Only the label and the arrow icon are located by id, into slots 5 and 6. mapBindings fills
     * the other slots from the layout without this table.
     */
    public static final SparseIntArray viewIdMap;
    public final DispatchingProvider textWatcher;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_have_question_label, 5);
        sparseIntArray.put(R.id.iv_dropdown_arrow, 6);
    }

    public CharCounterInputBindingImpl(View view) {
        this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    private CharCounterInputBindingImpl(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[4], (TextInputEditText) bindings[3], (ImageView) bindings[6], (TextInputLayout) bindings[2], (MaterialTextView) bindings[1], (MaterialTextView) bindings[5]);
        // Built after super() returns, so the watcher exists before the first pass, triggered by
        // invalidateAll, installs it.
        this.textWatcher = new DispatchingProvider(5, this);
        this.submitButton.setTag(null);
        this.textInput.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.inputLayout.setTag(null);
        this.counterView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Public, so the text watcher (DispatchingProvider variant 5) can request the rebind.
    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 2 reaches only the block masked by 18. Changing enabled therefore reapplies it
            // to the button and the layout without recomputing the counter or the submit rule.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void updateMaxLength() {
        // Always 500, the same maximum the counter string uses. Bit 1 recomputes the submit button
        // but not the counter text, because 1 is outside mask 24.
        this.maxLength = 500;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        boolean longEnough;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int maxLength = this.maxLength;
        Boolean enabled = this.enabled;
        int limit = this.limit;
        String text = this.text;
        // Mask 29 covers bits 1, 4, 8 and 16. Any of them means the length rule must be evaluated
        // again.
        boolean changed = (dirty & 29) != 0;
        String counterText = null;
        if (changed) {
            if ((dirty & 24) != 0) {
                int length = text != null ? text.length() : 0;
                // The counter is formatted from the text's length and the fixed 500. For the text
                // hello, the arguments are 5 and 500.
                counterText = this.counterView.getResources().getString(R.string.char_counter, Integer.valueOf(length), 500);
            }
            // The comparison is strict. With limit 3, a three-character text is not long enough
            // but a four-character one is. Null text counts as length 0.
            longEnough = (text != null ? text.length() : 0) > limit;
            if (changed) {
                // Records the outcome as bit 64 or bit 32 in the local copy only, so it never
                // reaches dirtyFlags.
                dirty |= longEnough ? 64L : 32L;
            }
        } else {
            longEnough = false;
        }
        if ((dirty & 29) != 0) {
            // Submit is enabled only when the length is above limit and at most maxLength. With
            // limit 3 and maxLength 500, hello enables it, and a 501-character text disables it.
            this.submitButton.setEnabled(longEnough && (64 & dirty) != 0 && (text != null ? text.length() : 0) <= maxLength);
        }
        if ((dirty & 18) != 0) {
            i0_2.k(this.submitButton, enabled);
            i0_2.k(this.inputLayout, enabled);
        }
        if ((dirty & 24) != 0) {
            TextViewBindingAdapter.setText(this.textInput, text);
            TextViewBindingAdapter.setText(this.counterView, counterText);
        }
        if ((dirty & 16) != 0) {
            // The watcher is attached only on a full refresh (bit 16), so it is installed once per
            // invalidateAll and not on every text change.
            TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, this.textWatcher);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 falls inside every mask that executeBindings tests, so the next pass updates
            // all views and reattaches the watcher.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
