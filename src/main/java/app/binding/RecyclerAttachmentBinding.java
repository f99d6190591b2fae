/*
 * Binds an attachment question row. The constructor fills the view fields from a slot array built
 * by mapBindings, and each pass shows the question title in primaryText and the optional
 * description in secondaryText. The base setQuestion calls invalidateAll, which sets pendingFlags
 * to 4 and schedules a pass. executeBindings takes and clears the flags under this object's lock
 * before reading item. The button, list, counter and title views are stored but not written by the
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

import app.adapters.TextViewBindings;
import app.progress.InputBindingAdapters;
import app.model.Question;

public final class RecyclerAttachmentBinding extends RecyclerFormBinding
{
    /**
     * Ids take slots 4 to 10 and tagged views take 0 to 3. For example, attach_file_button lands
     * in slot 8 and becomes button, and attachments_limit_tv lands in slot 10 and becomes title.
     */
    public static final SparseIntArray viewIdIndices;
    public long pendingFlags;
    
    static {
        viewIdIndices = new SparseIntArray();
        RecyclerAttachmentBinding.viewIdIndices.put(R.id.required_field_label, 4);
        RecyclerAttachmentBinding.viewIdIndices.put(R.id.sectionIndicatorView, 5);
        RecyclerAttachmentBinding.viewIdIndices.put(R.id.questionsCounter, 6);
        RecyclerAttachmentBinding.viewIdIndices.put(R.id.rv_attachments, 7);
        RecyclerAttachmentBinding.viewIdIndices.put(R.id.attach_file_button, 8);
        RecyclerAttachmentBinding.viewIdIndices.put(R.id.divider4, 9);
        RecyclerAttachmentBinding.viewIdIndices.put(R.id.attachments_limit_tv, 10);
    }
    
    public RecyclerAttachmentBinding(final View view) {
        // 11 slots, one more than the highest mapped index, 10.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, RecyclerAttachmentBinding.viewIdIndices));
    }
    
    private RecyclerAttachmentBinding(final View view, final Object[] array) {
        // Slot 4, required_field_label, becomes divider, slot 1 becomes layout, and slots 3 and 2
        // become primaryText and secondaryText. All of these follow the parent constructor's
        // parameter order.
        super(null, view, (MaterialButton)array[8], (TextView)array[10], (ConstraintLayout)array[1], (AppCompatTextView)array[6], (View)array[4], (RecyclerView)array[7], (TextView)array[3], (TextView)array[2]);
        pendingFlags = -1L;
        layout.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        primaryText.setTag((Object)null);
        secondaryText.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Sets bit 4 and schedules the first pass, which writes a null title until a question is
        // set.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // item is an AttachmentQuestion read as Question, since only the title and description
        // fields are used.
        final Question item = this.item;
        // Mask 5 tests bits 1 and 4. Only 4 is ever set here, so the texts refresh exactly when
        // invalidateAll has run since the last pass.
        final long dirty = pendingFlags & 0x5L;
        String description;
        String title;
        boolean hasDescription;
        if (dirty != 0L && item != null) {
            description = item.description;
            title = item.title;
            hasDescription = item.hasDescription;
        }
        else {
            // With no question the title is cleared and the description is treated as absent.
            description = null;
            hasDescription = false;
            title = null;
        }
        if (dirty != 0L) {
            TextViewBindings.setText(this.primaryText, title);
            InputBindingAdapters.setOptionalText(this.secondaryText, hasDescription, description);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
