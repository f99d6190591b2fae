/*
 * Base binding for one row of the attachments list. It keeps the row's download progress button,
 * icon, name text, thumbnail, root layout and the attachment shown. Its inflate helper inflates
 * the attachments_list_item layout through the data binding utility, which returns the concrete
 * binding registered for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import attachment.AttachmentUI;

import com.branelor.core.ui.customviews.DownloadButtonProgress;
import com.branelor.palmsc.R;

public abstract class AttachmentDownloadBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final DownloadButtonProgress progress;

    public final ImageView icon;

    public final TextView nameText;

    public final ImageView thumbnail;

    public final ConstraintLayout rootLayout;

    public AttachmentUI attachment;

    public AttachmentDownloadBinding(Object bindingComponent, View root,
            DownloadButtonProgress progress, ImageView icon, TextView nameText,
            ImageView thumbnail, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.progress = progress;
        this.icon = icon;
        this.nameText = nameText;
        this.thumbnail = thumbnail;
        this.rootLayout = rootLayout;
    }

    /**
     * root supplies the layout parameters, and with attachToRoot true the inflated row is also
     * added to it.
     */
    public static AttachmentDownloadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.attachments_list_item, root, attachToRoot);
    }
}
