package app.streams.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.streams.model.AnnouncementStreamUi;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;

/**
 * Base binding for an attachment row bound to an AnnouncementStreamUi item; the view references
 * are fixed at construction.
 */
public abstract class AttachmentItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public AnnouncementStreamUi item;
    public final ExpandableAttachmentList attachmentList;
    public final MaterialButton optionsButton;
    public final ImageView attachmentIcon;
    public final TextView nameText;
    public final TextView sizeText;
    public final TextView seeMoreText;
    public final ExpandableTextView statusText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public AttachmentItemBinding(Object obj, View view, ExpandableAttachmentList expandableAttachmentList, MaterialButton materialButton, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ExpandableTextView expandableTextView) {
        // 0 observable fields, so the binding never listens for LiveData changes.
        super(0, view, (Object) obj);
        this.attachmentList = expandableAttachmentList;
        this.optionsButton = materialButton;
        this.attachmentIcon = imageView;
        this.nameText = textView;
        this.sizeText = textView2;
        this.seeMoreText = textView3;
        this.statusText = expandableTextView;
    }
}
