/*
 * Binds an audio recorder dialog to two LiveData values of the view model: secondState, a Boolean
 * read as the recording flag, and firstState, a File or null. executeBindings registers them under
 * local ids 0 and 1. When either emits, onFieldChange sets dirty bit 1 or 2 and the library
 * rebinds. The file's presence or absence is passed to i0_2.k for each control group, and the
 * recording flag chooses the message text. invalidateAll sets bit 8, which refreshes both groups.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.launchdarkly.sdk.android.i0_2;

import java.io.File;

import app.chat.actions.ThreadStateViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RecorderDialogBinding extends AudioRecorderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Views with no field in the superclass, kept here because executeBindings writes to them;
     * mboundView5 also supplies the Resources for the message string.
     */
    public final LinearLayout mboundView4;
    public final MaterialTextView mboundView5;

    static {
        // Only slots 11 and 12 come from ids; the root and the views with expressions in slots 1
        // to 10 are found by binding tags.
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.record_close_modal_button, 12);
    }

    public RecorderDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private RecorderDialogBinding(View view, Object[] mapBindings) {
        super(null, view, (ToggleButton) mapBindings[2], (ToggleButton) mapBindings[1], (Chronometer) mapBindings[6], (SeekBar) mapBindings[7], (TextView) mapBindings[3], (Space) mapBindings[9], (AppCompatImageButton) mapBindings[12], (MaterialButton) mapBindings[8], (MaterialButton) mapBindings[10]);
        this.recordToggle.setTag(null);
        this.playToggle.setTag(null);
        this.elapsedTimer.setTag(null);
        this.seekBar.setTag(null);
        this.statusText.setTag(null);
        this.spacer.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        LinearLayout linearLayout = (LinearLayout) mapBindings[4];
        this.mboundView4 = linearLayout;
        linearLayout.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) mapBindings[5];
        this.mboundView5 = materialTextView;
        materialTextView.setTag(null);
        this.sendButton.setTag(null);
        this.cancelButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside both mask 13 and mask 14, so a full invalidation reloads both the
            // recording flag and the file.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the secondState registration and id 1 the firstState registration,
        // matching the ids passed to updateLiveDataRegistration in executeBindings.
        if (localFieldId == 0) {
            LiveData secondState = (LiveData) object;
            return onSecondStateChanged(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        LiveData firstState = (LiveData) object;
        return onFileChanged(fieldId);
    }

    /**
     * A LiveData change arrives with fieldId 0; only in that case is bit 2 set and true returned,
     * which requests a rebind of the file-dependent views.
     */
    public final boolean onFileChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 1, which mask 13 picks up to refresh the timer and the message text.
     */
    private boolean onSecondStateChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        Boolean isRecording;
        String message = null;
        boolean fileMissing = false;
        boolean fileExists = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ThreadStateViewModel threadStateViewModel = this.viewModel;
        // Mask 15 covers every dirty bit. The inner masks split the work, so a file change (bit 2)
        // does not reread the recording flag, and a recording change (bit 1) does not reread the
        // file.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                // Registering a null LiveData drops the earlier observer for this id, so swapping
                // or clearing the view model stops updates from the old source.
                LiveData secondState = threadStateViewModel != null ? threadStateViewModel.secondState : null;
                updateLiveDataRegistration(0, secondState);
                isRecording = secondState != null ? (Boolean) secondState.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a missing state or value shows the
                // not-recording message.
                boolean recording = safeUnbox(isRecording);
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags |= recording ? 32L : 16L;
                }
                // For example, a value of true selects recorder_recording_dialog_message, while
                // false or null selects recorder_record_dialog_message.
                int messageRes = recording ? R.string.recorder_recording_dialog_message : R.string.recorder_record_dialog_message;
                message = this.mboundView5.getResources().getString(messageRes);
            } else {
                isRecording = null;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData firstState = threadStateViewModel != null ? threadStateViewModel.firstState : null;
                updateLiveDataRegistration(1, firstState);
                File file = firstState != null ? (File) firstState.getValue() : null;
                // Both flags are computed under mask 14, the same condition that guards their use
                // below, so their false defaults never reach a view.
                fileMissing = file == null;
                fileExists = file != null;
            }
        } else {
            isRecording = null;
        }
        // For example, a recorded file gives fileExists true and fileMissing false. The playback,
        // seek, status, spacer, send and cancel views then get true, and the record toggle and
        // mboundView4 get false.
        if ((dirtyFlags & 14) != 0) {
            i0_2.k(this.recordToggle, fileMissing);
            i0_2.k(this.playToggle, fileExists);
            i0_2.k(this.seekBar, fileExists);
            i0_2.k(this.statusText, fileExists);
            i0_2.k(this.spacer, fileExists);
            i0_2.k(this.mboundView4, fileMissing);
            i0_2.k(this.sendButton, fileExists);
            i0_2.k(this.cancelButton, fileExists);
        }
        if ((dirtyFlags & 13) != 0) {
            // Passes the Boolean as read, which may be null, unlike the message choice above,
            // which treats null as false.
            i0_2.k(this.elapsedTimer, isRecording);
            TextViewBindingAdapter.setText(this.mboundView5, message);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
