/*
 * Holds the views of an attachment question row, with a button, a list and a title view, together
 * with the question shown in it. setQuestion stores the question and calls invalidateAll so the
 * subclass's next pass reads it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.model.AttachmentQuestion;

public abstract class RecyclerFormBinding extends ViewDataBinding
{

    public final MaterialButton button;
    public final AppCompatTextView counter;
    public final View divider;
    public final RecyclerView list;
    public final TextView primaryText;
    public final TextView secondaryText;
    public AttachmentQuestion item;
    public final ConstraintLayout layout;
    public final TextView title;
    public static final int variableId;
    
    static {
        variableId = 0;
    }
    
    /**
     * The views are stored as given. title is a separate field from primaryText, which the
     * subclass's pass fills with the question title.
     */
    public RecyclerFormBinding(final Object o, final View view, final MaterialButton button, final TextView title, final ConstraintLayout layout, final AppCompatTextView counter, final View divider, final RecyclerView list, final TextView primaryText, final TextView secondaryText) {
        super(o, view, 0);
        this.button = button;
        this.title = title;
        this.layout = layout;
        this.counter = counter;
        this.divider = divider;
        this.list = list;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /** The question this row shows (the rows set it under this name). */
    public AttachmentQuestion getQuestion() {
        return this.item;
    }

    /**
     * Assigning item directly skips invalidateAll and leaves the views unchanged until something
     * else marks the binding dirty.
     */
    public void setQuestion(AttachmentQuestion question) {
        this.item = question;
        invalidateAll();
    }
}
