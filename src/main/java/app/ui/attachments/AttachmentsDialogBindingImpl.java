/*
 * Keeps the attachment dialog's buttons and title in step with an AttachmentsDialogViewModel. Each
 * observed source owns one bit of mDirtyFlags: 1 is the state flow, 2 video-visible, 4 the message
 * event, 8 links-visible and 16 images-limit-reached. Bit 32 marks a new view model and 64 a full
 * invalidation. Setters and change callbacks only set bits. executeBindings then takes and clears
 * the flags under the lock, re-reads and re-registers only the dirty sources, and writes values
 * only to the views whose masks match.
 */
package app.ui.attachments;

import androidx.databinding.ViewDataBindingKtx;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.branelor.attachments.AttachmentsDialogViewModel;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.launchdarkly.sdk.android.i0_2;

import app.attachments.dialog.AttachmentsState;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AttachmentsDialogBindingImpl extends AttachmentsDialogBinding {
    /**
     * Maps the tv_title view id to slot 8 so that mapBindings can find that view by id; the other
     * slots are located through the layout's binding tags.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bit set of pending changes; after construction every read and write goes through
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray tempViewIdMap = new SparseIntArray();
        tempViewIdMap.put(R.id.tv_title, 8);
        viewIdMap = tempViewIdMap;
    }

    public AttachmentsDialogBindingImpl(View root) {
        // Nine slots: 0 is the root ConstraintLayout, 1 to 7 are the title text and the six
        // buttons, and 8 is the tv_title view.
        this(root, mapBindings(null, root, 9, null, viewIdMap));
    }
    private AttachmentsDialogBindingImpl(View _root, Object[] bindings) {
        // Slot order differs from parameter order: slot 4 is save, 5 delete, 6 share, 7 download,
        // 2 open and 3 edit.
        super(null, _root, (MaterialButton) bindings[4], (MaterialButton) bindings[5], (MaterialButton) bindings[6], (MaterialButton) bindings[7], (MaterialButton) bindings[2], (MaterialButton) bindings[3], (TextView) bindings[1]);
        // -1 sets every bit until invalidateAll below replaces the value with 64.
        this.mDirtyFlags = -1;
        TextView tvTitle = (TextView) bindings[8];
        // Clearing the tags removes the layout's binding markers once the views have been
        // captured.
        this.saveButton.setTag(null);
        this.deleteButton.setTag(null);
        this.shareButton.setTag(null);
        this.downloadButton.setTag(null);
        this.openButton.setTag(null);
        this.editButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it for that
        // view.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(AttachmentsDialogViewModel viewModel) {
        // Bit 32 is part of every mask in executeBindings, so a new view model makes all five
        // sections re-read their sources from it.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model can only be supplied through setViewModel.
        return false;
    }

    /**
     * onFieldChange routes local id 1, the video-visible LiveData, here. Only field id 0, a
     * whole-value change, sets bit 2; any other id is ignored.
     */
    public final boolean onChangeViewModelEditEnabled(int i3) {
        if (i3 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * onFieldChange routes local id 4, the images-limit-reached LiveData, here; it sets bit 16.
     */
    public final boolean onChangeViewModelImagesOnlyLive(int i3) {
        if (i3 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * onFieldChange routes local id 3, the links-visible LiveData, here; it sets bit 8.
     */
    public final boolean onChangeViewModelInputEnabledLive(int i3) {
        if (i3 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * onFieldChange routes local id 2, the message-event LiveData, here; it sets bit 4.
     */
    public final boolean onChangeViewModelMessageEvent(int i3) {
        if (i3 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean enableUpload;
        Boolean hasErrors;
        String titleValue;
        Boolean editEnabled;
        boolean saveEnabled;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass sets a fresh bit and stays pending for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AttachmentsDialogViewModel viewModel = this.mViewModel;
        Boolean editEnabledGet = null;
        // 127 is the union of all seven bits. When no bit is set, every value keeps its default
        // and none of the view writes below run.
        if ((j & 127) != 0) {
            // 97 = 64 | 32 | 1, which covers a full invalidation, a new view model or a state-flow
            // emission. For example, after setViewModel j is 32, so this section and all four
            // below run.
            if ((j & 97) != 0) {
                StateFlow uploadState;
                if (viewModel != null) {
                    uploadState = viewModel.getStateFlow();
                } else {
                    uploadState = null;
                }
                // Registering under local id 0 replaces any flow held there, and later emissions
                // arrive at onFieldChange case 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uploadState);
                AttachmentsState uploadStateGetValue = uploadState != null ? (AttachmentsState) uploadState.getValue() : null;
                // A null view model or a null state gives false, which makes enableUpload true;
                // docsLimitReached true makes it false.
                boolean state = uploadStateGetValue != null ? uploadStateGetValue.docsLimitReached : false;
                enableUpload = !state;
            } else {
                enableUpload = false;
            }
            // 98 = 64 | 32 | 2, the video-visible source at local id 1. Its Boolean, possibly
            // null, goes unchanged to the edit button.
            if ((j & 98) != 0) {
                LiveData hasErrorLive;
                if (viewModel != null) {
                    hasErrorLive = viewModel.getVideoVisible();
                } else {
                    hasErrorLive = null;
                }
                updateLiveDataRegistration(1, hasErrorLive);
                if (hasErrorLive != null) {
                    hasErrors = (Boolean) hasErrorLive.getValue();
                } else {
                    hasErrors = null;
                }
            } else {
                hasErrors = null;
            }
            // 100 = 64 | 32 | 4. An Integer value is resolved as a string resource through the
            // root's Context, any other value is cast to String, and a null LiveData leaves the
            // title null.
            if ((j & 100) != 0) {
                LiveData messageEvent;
                if (viewModel != null) {
                    messageEvent = viewModel.getMessageEvent();
                } else {
                    messageEvent = null;
                }
                updateLiveDataRegistration(2, messageEvent);
                if (messageEvent != null) {
                    titleValue = messageEvent.getValue() instanceof Integer ? getRoot().getContext().getString((Integer) messageEvent.getValue()) : (String) messageEvent.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            // 104 = 64 | 32 | 8. The links-visible Boolean goes to both the share and download
            // buttons.
            if ((j & 104) != 0) {
                LiveData saveEnabledLive;
                if (viewModel != null) {
                    saveEnabledLive = viewModel.getLinksVisible();
                } else {
                    saveEnabledLive = null;
                }
                updateLiveDataRegistration(3, saveEnabledLive);
                if (saveEnabledLive != null) {
                    editEnabled = (Boolean) saveEnabledLive.getValue();
                } else {
                    editEnabled = null;
                }
            } else {
                editEnabled = null;
            }
            // 112 = 64 | 32 | 16. safeUnbox turns a null Boolean into false, so a missing value
            // leaves saveEnabled true, and true gives false.
            if ((j & 112) != 0) {
                LiveData inputEnabledLive;
                if (viewModel != null) {
                    inputEnabledLive = viewModel.getImagesLimitReached();
                } else {
                    inputEnabledLive = null;
                }
                updateLiveDataRegistration(4, inputEnabledLive);
                if (inputEnabledLive != null) {
                    editEnabledGet = (Boolean) inputEnabledLive.getValue();
                }
                boolean editEnable = ViewDataBinding.safeUnbox(editEnabledGet);
                saveEnabled = !editEnable;
            } else {
                saveEnabled = false;
            }
        } else {
            hasErrors = null;
            editEnabled = null;
            titleValue = null;
            enableUpload = false;
            saveEnabled = false;
        }
        // Each view is written only under the mask that computed its value. For example, a
        // message-event change (j = 4) touches only the title.
        if ((j & 112) != 0) {
            // The same saveEnabled value goes to both the save and open buttons.
            i0_2.k(this.saveButton, saveEnabled);
            i0_2.k(this.openButton, saveEnabled);
        }
        if ((j & 97) != 0) {
            i0_2.k(this.deleteButton, enableUpload);
        }
        if ((j & 104) != 0) {
            i0_2.k(this.shareButton, editEnabled);
            i0_2.k(this.downloadButton, editEnabled);
        }
        if ((j & 98) != 0) {
            i0_2.k(this.editButton, hasErrors);
        }
        if ((j & 100) != 0) {
            // The content description receives the same resolved string as the title text.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.titleText.setContentDescription(titleValue);
            }
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 64 alone is in every mask and so forces every
            // section to run.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i3, Object obj, int i4) {
        // The casts check the type of the observed object before the flag is set.
        switch (i3) {
            // Local id 0 is the state flow; only field id 0 sets bit 1.
            case 0: {
                StateFlow uploadState = (StateFlow) obj;
                if (i4 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                LiveData liveData = (LiveData) obj;
                return onChangeViewModelEditEnabled(i4);
            }
            case 2: {
                LiveData liveData = (LiveData) obj;
                return onChangeViewModelMessageEvent(i4);
            }
            case 3: {
                LiveData liveData = (LiveData) obj;
                return onChangeViewModelInputEnabledLive(i4);
            }
            case 4: {
                LiveData liveData = (LiveData) obj;
                return onChangeViewModelImagesOnlyLive(i4);
            }
            // Any other local id is not tracked and reports no change.
            default:
                return false;
        }
    }
}
