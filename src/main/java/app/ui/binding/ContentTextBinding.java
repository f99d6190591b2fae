/*
 * Base binding holding six text views of the attachment options bottom sheet. Its inflate helper
 * inflates that layout through the data binding utility and returns the concrete binding for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class ContentTextBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final TextView dateText;

    public final TextView authorText;

    public final TextView countText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView badgeText;

    public final TextView detailText;

    public ContentTextBinding(Object bindingComponent, View root, TextView dateText,
            TextView authorText, TextView countText, MaterialTextView subtitleText,
            MaterialTextView badgeText, TextView detailText) {
        super(bindingComponent, root, 0);
        this.dateText = dateText;
        this.authorText = authorText;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.detailText = detailText;
    }

    /**
     * The implicit cast holds only if the binding registered for
     * attachment_options_bottom_sheet_dialog extends this class. Otherwise the call fails at run
     * time with a class cast error.
     */
    public static ContentTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.attachment_options_bottom_sheet_dialog, root, attachToRoot);
    }
}
