/*
 * Binds the message thread details screen and toggles its two collapsible sections. A MessageUI
 * given to setMessage supplies the time-ago text and whether any attachments exist. Six LiveData
 * registrations on the view model drive the expand icons' drawables and the visibility of two
 * lists and two cards. Every change sets a bit in mDirtyFlags, whether it comes from setMessage,
 * from onFieldChange when an observed LiveData changes, or from invalidateAll. executeBindings
 * snapshots and clears those bits and updates only the views whose mask matches. Three listeners
 * built around this object pair with the three sourceId branches of onOptionClick.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.NavigationViewModel;
import app.progress.BindingClickListener;
import app.settings.callback.OptionClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import attachment.AttachmentUI;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.branelor.chat.ui.MessagesThreadDetailsViewModel;
import com.branelor.chat.ui.models.MessageUI;
import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.launchdarkly.sdk.android.i0_2;

import java.util.List;

public final class MessagesThreadDetailsBindingImpl extends MessagesThreadDetailsBinding implements OptionClickListener {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    /**
     * Bit layout: 0x1 to 0x20 are local fields 0 to 5, as onFieldChange maps them; 0x40 is the
     * message; 0x100 is the full rebind from invalidateAll. 0x80 appears in every view-model mask.
     * executeBindings also ORs 0x200 to 0x1000, but only into its local copy.
     */
    public long mDirtyFlags;
    /**
     * Holds mapped slot 2, which receives the hasAttachments value during each pass.
     */
    public final ImageView expandIcon;
    public final BindingClickListener attachmentsClickListener;
    public final BindingClickListener repliesClickListener;
    public final BindingClickListener toolbarNavClickListener;

    static {
        VIEW_INDICES.put(R.id.appBarLayout, 10);
        VIEW_INDICES.put(R.id.cardMessage, 11);
        VIEW_INDICES.put(R.id.tvMessage, 12);
        VIEW_INDICES.put(R.id.tvMessageLabel, 13);
        VIEW_INDICES.put(R.id.tvMessageSentLabel, 14);
    }

    public MessagesThreadDetailsBindingImpl(View view) {
        // The array has fifteen slots. Slots 10 to 14 are found by view id, the rest through
        // layout tags.
        this(view, ViewDataBinding.mapBindings(null, view, 15, null, VIEW_INDICES));
    }

    private MessagesThreadDetailsBindingImpl(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[5], (ImageView) bindings[8], (RecyclerView) bindings[6], (RecyclerView) bindings[9],
                (CardView) bindings[4], (CardView) bindings[7], (TimeAgo) bindings[3], (MaterialToolbar) bindings[1], (AppCompatTextView) bindings[12]);
        mDirtyFlags = -1L;

        // Initialize views
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        expandIcon = (ImageView) bindings[2];
        expandIcon.setTag(null);
        this.attachmentsList.setTag(null);
        this.repliesList.setTag(null);
        this.cardAttachments.setTag(null);
        this.cardMessage.setTag(null);
        this.timeAgo.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Create listeners
        attachmentsClickListener = new BindingClickListener(3, 4, this);
        // The first argument of each listener matches a sourceId branch in onOptionClick: 1
        // navigates back, 2 toggles attachments expansion, and 3 toggles replies expansion.
        repliesClickListener = new BindingClickListener(2, 4, this);
        toolbarNavClickListener = new BindingClickListener(1, 4, this);

        // Sets 0x100, which every mask in executeBindings includes. The first pass therefore fills
        // every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void setMessage(MessageUI message) {
        this.message = message;
        synchronized (this) {
            // Only 0x40 is set here, so the next pass updates the timestamp text and attachment
            // indicator. It skips all view-model work, because mask 0x1bf excludes 0x40.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onOptionClick(int sourceId) {
        if (sourceId == 1) {
            // Here the MessagesThreadDetailsViewModel is held as a NavigationViewModel, the type
            // that provides navigateBack.
            NavigationViewModel navigationViewModel = this.viewModel;
            if (navigationViewModel != null) {
                navigationViewModel.navigateBack();
            }
        } else if (sourceId == 2) {
            MessagesThreadDetailsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                MutableLiveData expandedState = viewModel.mutableAttachmentsExpanded;
                Boolean expanded = (Boolean) expandedState.getValue();
                // Flips true to false and back, but a null value stays null, so a state that was
                // never initialised cannot be toggled. postValue applies the change later on the
                // main thread. The observer registered in executeBindings then marks the matching
                // bit and rebinds.
                expandedState.postValue(expanded != null ? Boolean.valueOf(!expanded.booleanValue()) : null);
            }
        } else if (sourceId == 3) {
            MessagesThreadDetailsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                MutableLiveData expandedState = viewModel.mutableRepliesExpanded;
                Boolean expanded = (Boolean) expandedState.getValue();
                expandedState.postValue(expanded != null ? Boolean.valueOf(!expanded.booleanValue()) : null);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is waiting for a pass, including bits set by
            // onFieldChange or setMessage.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration.
        // Slots 0 and 2 both watch attachmentsExpanded, and slots 1 and 5 both watch
        // repliesExpanded, each slot with its own bit.
        switch (localFieldId) {
            case 0:
                // Only fieldId 0 marks the field dirty. Any other id returns false, so no rebind
                // is scheduled.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeUnreadFlag(fieldId);
            case 2:
                return onChangeRepliesFlag(fieldId);
            case 3:
                return onChangeLoadingFlag(fieldId);
            case 4:
                return onChangeAttachmentsFlag(fieldId);
            case 5:
                return onChangeExpandedFlag(fieldId);
        }
        return false;
    }

    /**
     * Each helper sets one bit for the slot that onFieldChange routes to it: expanded 0x20, unread
     * 0x2, replies 0x4, loading 0x8, attachments 0x10.
     */
    public final boolean onChangeExpandedFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUnreadFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRepliesFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoadingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAttachmentsFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the bits under the lock. A change that arrives mid-pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MessageUI message = this.message;
        MessagesThreadDetailsViewModel viewModel = this.viewModel;

        String timeAgo;
        boolean hasAttachments;

        // Process message-related changes
        if ((dirtyFlags & 0x140L) != 0) {
            List<AttachmentUI> attachments;
            if (message != null) {
                timeAgo = message.getCreatedAt();
                attachments = message.getMessageAttachments();
            } else {
                attachments = null;
                timeAgo = null;
            }
            hasAttachments = (attachments != null ? attachments.size() : 0) > 0;
        } else {
            hasAttachments = false;
            timeAgo = null;
        }

        Boolean attachmentsListVisible;
        Drawable buttonDrawable;
        boolean repliesCardVisible;
        Boolean repliesListVisible;
        Drawable progressDrawable;
        boolean attachmentsCardVisible;

        // Process viewModel changes
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<?> expandedFlag = null;
                if (viewModel != null) {
                    expandedFlag = viewModel.attachmentsExpanded;
                }
                // Registering on each pass re-points slot 0 at the current LiveData. A replaced
                // view model's LiveData is therefore observed, and a null one ends observation for
                // that slot.
                updateLiveDataRegistration(0, expandedFlag);
                if (expandedFlag != null) {
                    // Kept as a nullable Boolean and passed as it is to the visibility call at the
                    // end.
                    attachmentsListVisible = (Boolean) expandedFlag.getValue();
                } else {
                    attachmentsListVisible = null;
                }
            } else {
                attachmentsListVisible = null;
            }

            // Right icon background follows the replies expanded state
            long rightIconFlags = dirtyFlags & 0x182L;
            if (rightIconFlags != 0) {
                LiveData<?> unreadFlag = null;
                if (viewModel != null) {
                    unreadFlag = viewModel.repliesExpanded;
                }
                updateLiveDataRegistration(1, unreadFlag);
                // safeUnbox maps null to false, so a missing view model or an unset value shows
                // the collapsed arrow.
                boolean isExpandedValue = safeUnbox(unreadFlag != null ? (Boolean) unreadFlag.getValue() : null);
                if (rightIconFlags != 0) {
                    // Records in the local copy which drawable branch ran: 0x400 for expanded,
                    // 0x200 for collapsed.
                    dirtyFlags |= isExpandedValue ? 0x400L : 0x200L;
                }
                buttonDrawable = isExpandedValue
                    ? AppCompatResources.getDrawable(rightIcon.getContext(), R.drawable.ic_dropdown_black_expanded)
                    : AppCompatResources.getDrawable(rightIcon.getContext(), R.drawable.ic_dropdown_arrow_black);
            } else {
                buttonDrawable = null;
            }

            // Left icon background follows the attachments expanded state
            long leftIconFlags = dirtyFlags & 0x184L;
            if (leftIconFlags != 0) {
                LiveData<?> repliesFlag = null;
                if (viewModel != null) {
                    repliesFlag = viewModel.attachmentsExpanded;
                }
                updateLiveDataRegistration(2, repliesFlag);
                // Follows the same null-to-false rule as the right icon, but this one reads
                // attachmentsExpanded through slot 2.
                boolean isExpandedValue = safeUnbox(repliesFlag != null ? (Boolean) repliesFlag.getValue() : null);
                if (leftIconFlags != 0) {
                    dirtyFlags |= isExpandedValue ? 0x1000L : 0x800L;
                }
                Context context = leftIcon.getContext();
                progressDrawable = isExpandedValue
                    ? AppCompatResources.getDrawable(context, R.drawable.ic_dropdown_black_expanded)
                    : AppCompatResources.getDrawable(context, R.drawable.ic_dropdown_arrow_black);
            } else {
                progressDrawable = null;
            }

            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<?> loadingFlag = null;
                if (viewModel != null) {
                    loadingFlag = viewModel.attachments;
                }
                updateLiveDataRegistration(3, loadingFlag);
                List<?> list = null;
                if (loadingFlag != null) {
                    list = (List<?>) loadingFlag.getValue();
                }
                // For example, three attachments give true, while an empty or null list gives
                // false.
                attachmentsCardVisible = (list != null ? list.size() : 0) > 0;
            } else {
                attachmentsCardVisible = false;
            }

            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<?> attachmentsFlag = null;
                if (viewModel != null) {
                    attachmentsFlag = viewModel.replies;
                }
                updateLiveDataRegistration(4, attachmentsFlag);
                List<?> list = null;
                if (attachmentsFlag != null) {
                    list = (List<?>) attachmentsFlag.getValue();
                }
                repliesCardVisible = (list != null ? list.size() : 0) > 0;
            } else {
                repliesCardVisible = false;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<?> expandedRepliesFlag = null;
                if (viewModel != null) {
                    expandedRepliesFlag = viewModel.repliesExpanded;
                }
                updateLiveDataRegistration(5, expandedRepliesFlag);
                if (expandedRepliesFlag != null) {
                    repliesListVisible = (Boolean) expandedRepliesFlag.getValue();
                } else {
                    repliesListVisible = null;
                }
            } else {
                repliesListVisible = null;
            }
        } else {
            repliesListVisible = null;
            buttonDrawable = null;
            attachmentsCardVisible = false;
            progressDrawable = null;
            attachmentsListVisible = null;
            repliesCardVisible = false;
        }

        // Set background drawables
        if ((dirtyFlags & 0x184L) != 0) {
            leftIcon.setBackground(progressDrawable);
        }

        // Set listeners if needed
        if ((dirtyFlags & 0x100L) != 0) {
            // leftIcon uses source 2, which toggles mutableAttachmentsExpanded, and its background
            // follows attachmentsExpanded. rightIcon uses source 3, which toggles
            // mutableRepliesExpanded, and its background follows repliesExpanded.
            leftIcon.setOnClickListener(repliesClickListener);
            rightIcon.setOnClickListener(attachmentsClickListener);
            toolbar.setNavigationOnClickListener(toolbarNavClickListener);
        }

        if ((dirtyFlags & 0x182L) != 0) {
            rightIcon.setBackground(buttonDrawable);
        }

        // Set views
        if ((dirtyFlags & 0x140L) != 0) {
            // Receives the hasAttachments value computed from the message's attachment list.
            i0_2.k(expandIcon, hasAttachments);
            TextViewBindingAdapter.setText(this.timeAgo, timeAgo);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            i0_2.k(attachmentsList, attachmentsListVisible);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            i0_2.k(repliesList, repliesListVisible);
        }
        // Each card's visibility value comes from whether its list is non-empty: attachments for
        // cardAttachments, replies for cardMessage.
        if ((dirtyFlags & 0x188L) != 0) {
            i0_2.k(cardAttachments, attachmentsCardVisible);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            i0_2.k(cardMessage, repliesCardVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
