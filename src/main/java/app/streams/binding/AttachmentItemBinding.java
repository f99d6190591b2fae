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
    public final MaterialButton expandButton;
    public final ImageView attachmentIcon;
    public final TextView nameText;
    public final TextView sizeText;
    public final TextView typeText;
    public final ExpandableTextView descriptionText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public AttachmentItemBinding(Object obj, View view, ExpandableAttachmentList expandableAttachmentList, MaterialButton materialButton, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ExpandableTextView expandableTextView) {
        // 0 observable fields, so the binding never listens for LiveData changes.
        super(obj, view, 0);
        this.attachmentList = expandableAttachmentList;
        this.expandButton = materialButton;
        this.attachmentIcon = imageView;
        this.nameText = textView;
        this.sizeText = textView2;
        this.typeText = textView3;
        this.descriptionText = expandableTextView;
    }

    public void setItem(AnnouncementStreamUi item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof AnnouncementStreamUi) {
            setItem((AnnouncementStreamUi) variable);
            return true;
        }
        return false;
    }

    public static AttachmentItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return new AttachmentItemBindingImpl(inflater.inflate(com.branelor.palmsc.R.layout.announcement_stream_list_item, parent, attachToParent));
    }
}
