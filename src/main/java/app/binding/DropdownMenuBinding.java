/*
 * Binds a multi-select question row. It maps the row's views into slots, and on each pass shows
 * the question title in primaryText and passes the description and its presence to
 * InputBindingAdapters.setOptionalText for secondaryText. The only dirty bit used is 2, set by
 * invalidateAll, which the base setQuestion calls. pendingFlags is read and cleared under this
 * object's lock at the start of executeBindings. No listener is attached, so the pass only writes
 * the two texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.palmsc.R;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.TextViewBindings;
import app.progress.InputBindingAdapters;
import app.model.Question;

public final class DropdownMenuBinding extends DropdownBinding
{
    /**
     * Ids mapped here take slots 4 to 9, and slots 0 to 3 come from binding tags. For example,
     * dropdown_menu lands in slot 8 and becomes dropdown, and options lands in slot 9 and becomes
     * list.
     */
    public static final SparseIntArray viewIdIndices;
    public long pendingFlags;
    
    static {
        viewIdIndices = new SparseIntArray();
        DropdownMenuBinding.viewIdIndices.put(R.id.required_field_label, 4);
        DropdownMenuBinding.viewIdIndices.put(R.id.sectionIndicatorView, 5);
        DropdownMenuBinding.viewIdIndices.put(R.id.questionsCounter, 6);
        DropdownMenuBinding.viewIdIndices.put(R.id.menu, 7);
        DropdownMenuBinding.viewIdIndices.put(R.id.dropdown_menu, 8);
        DropdownMenuBinding.viewIdIndices.put(R.id.options, 9);
    }
    
    public DropdownMenuBinding(final View view) {
        // 10 slots, one more than the highest mapped index, 9.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, DropdownMenuBinding.viewIdIndices));
    }
    
    private DropdownMenuBinding(final View view, final Object[] array) {
        // Slot 4, required_field_label, is passed as divider, which getErrorText returns.
        super(null, view, (LinearLayout)array[1], (AutoCompleteTextView)array[8], (TextInputLayout)array[7], (RecyclerView)array[9], (AppCompatTextView)array[6], (View)array[4], (TextView)array[3], (TextView)array[2]);
        pendingFlags = -1L;
        container.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        primaryText.setTag((Object)null);
        secondaryText.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Sets bit 2 and schedules the first pass, which writes a null title until a question is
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
        // item is a MultiSelectQuestion read through its Question type, since only the title and
        // description fields are used.
        final Question item = this.item;
        // Mask 3 tests bits 1 and 2. Only bit 2 is ever set here, so dirty is 2 after
        // invalidateAll and 0 otherwise.
        final long dirty = pendingFlags & 0x3L;
        String description;
        String title;
        boolean hasDescription;
        if (dirty != 0L && item != null) {
            description = item.description;
            title = item.title;
            hasDescription = item.hasDescription;
        }
        else {
            // With no question both texts are cleared and the description is treated as absent.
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
            this.pendingFlags = 2L;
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
