/*
 * Data binding for a layout holding an app bar, a toolbar and a web view, with no variables or
 * observed fields. The constructor resolves the views through viewIdMap, tags the root with this
 * binding and marks it dirty; executeBindings only clears that flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class WebViewFragmentBinding extends ToolbarWebBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // These ids fill slots 1 to 3 of the bindings array; mapBindings puts the root view in
        // slot 0.
        sparseIntArray.put(com.branelor.palmsc.R.id.appBarLayout, 1);
        viewIdMap.put(com.branelor.palmsc.R.id.toolbar, 2);
        viewIdMap.put(com.branelor.palmsc.R.id.wv_web_view_fragment, 3);
    }

    public WebViewFragmentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private WebViewFragmentBinding(View view, Object[] bindings) {
        super(null, view, (MaterialToolbar) bindings[2], (WebView) bindings[3]);
        // -1 marks every bit dirty until invalidateAll below sets the single flag.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding find it again from the view.
        view.setTag(com.branelor.palmsc.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind runs outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
