/*
 * Data binding for one Chip whose text comes from the inherited text field. The constructor clears
 * the chip's tag, registers the binding under R.id.dataBinding and calls n. n sets dirtyFlags to 2
 * and requests a rebind. On that pass e atomically reads and clears the flags under the lock, then
 * binds text whenever bit 1 or bit 2 is set.
 */
package app.ui.binding2;

import android.view.View;

import com.branelor.palmsc.R;

import com.google.android.material.chip.Chip;

import common.CommonUtils;

public final class ChipBinding extends TextChipBinding {
    public final Chip chip;
    /**
     * Starts with all bits set, so l reports a pending rebind even before n runs in the
     * constructor.
     */
    public long dirtyFlags = -1;

    public ChipBinding(View view) {
        this(view, r(view, 1, null, null));
    }

    private ChipBinding(View view, Object[] toViewIds) {
        super(view, null);
        this.chip = (Chip) toViewIds[0];
        this.chip.setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String message = this.text;
        // Mask 3 covers bits 1 and 2. After n the flags are 2, and 2 & 3 is non-zero, so the first
        // pass binds the text.
        if ((dirtyFlags & 3) != 0) {
            CommonUtils.bindChipText(this.chip, message);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            // Any set bit means e has not yet consumed the latest invalidation.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean y(int index, int i, Object obj) {
        return false;
    }
}
