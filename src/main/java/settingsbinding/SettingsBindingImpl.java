package settingsbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.settings2.SettingsBindingBase;

import com.branelor.media.settings.ui.SettingsViewModel;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of settings_fragment: the cards and texts are looked up by id; the screen sets them
 * from its view model itself, so no expression is bound.
 */
public final class SettingsBindingImpl extends SettingsBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.card_account, 1);
        viewIds.put(R.id.card_notifications, 2);
        viewIds.put(R.id.card_language, 3);
        viewIds.put(R.id.card_timezone, 4);
        viewIds.put(R.id.card_security, 5);
        viewIds.put(R.id.card_support, 6);
        viewIds.put(R.id.logout_button, 7);
        viewIds.put(R.id.card_about, 8);
        viewIds.put(R.id.toolbar, 9);
        viewIds.put(R.id.title_text, 10);
        viewIds.put(R.id.subtitle_text, 11);
        viewIds.put(R.id.footer_text, 12);
        viewIds.put(R.id.version_text, 13);
    }

    public long mDirtyFlags = -1L;

    public SettingsBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, viewIds));
    }

    private SettingsBindingImpl(View root, Object[] bindings) {
        super(null, root, (MaterialCardView) bindings[1], (MaterialCardView) bindings[2],
            (MaterialCardView) bindings[3], (MaterialCardView) bindings[4],
            (MaterialCardView) bindings[5], (MaterialCardView) bindings[6],
            (MaterialButton) bindings[7], (MaterialCardView) bindings[8],
            (MaterialToolbar) bindings[9], (MaterialTextView) bindings[10],
            (MaterialTextView) bindings[11], (MaterialTextView) bindings[12],
            (TextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
