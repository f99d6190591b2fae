package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bindings.TextBindings;
import app.models.SubtitleItem;

import com.branelor.palmsc.R;

public final class TitleSubtitleBindingImpl extends TitleSubtitleBinding {
    public long dirtyFlags = -1;

    public TitleSubtitleBindingImpl(View view) {
        // A null id map means every slot comes from tagged views. Slot 0 is the root.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private TitleSubtitleBindingImpl(View view, Object[] bindings) {
        // Slot 1 is the title and slot 2 is the subtitle.
        super(null, view, (TextView) bindings[1], (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 33 is the field id passed to d. It is not defined here.
        d(33);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        SubtitleItem item = this.item;
        // Bit 1 is text and bit 4 is the initial pass, so either one redraws the title.
        long titleDirty = dirty & 5;
        String subtitle = null;
        // Bit 2 is kept for item. Bit 4 also makes the first pass draw the subtitle.
        long subtitleDirty = dirty & 6;
        // A null item yields a null subtitle, which is written as it is.
        if (subtitleDirty != 0 && item != null) {
            subtitle = item.subtitle;
        }
        if (titleDirty != 0) {
            TextBindings.setText(this.titleView, text);
        }
        if (subtitleDirty != 0) {
            TextBindings.setText(this.subtitleView, subtitle);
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
            // 4 marks the first full pass, covering both the title and the subtitle masks.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
