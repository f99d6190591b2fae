/*
 * Holds the views of a selectable question row and the question shown in it: a box, a title, an
 * option list and two texts. setQuestion stores the question and calls invalidateAll so the
 * subclass's next pass reads it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SelectableQuestion;

public abstract class RecyclerRowBinding extends ViewDataBinding
{

    public final View divider;
    public final ConstraintLayout layout;
    public final RecyclerView list;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final AppCompatTextView title;
    public SelectableQuestion item;
    public static final int variableId;
    
    static {
        variableId = 0;
    }
    
    /**
     * title is an AppCompatTextView distinct from primaryText and secondaryText; each view is
     * stored as given.
     */
    public RecyclerRowBinding(final Object o, final View view, final ConstraintLayout layout, final RecyclerView list, final AppCompatTextView title, final View divider, final TextView primaryText, final TextView secondaryText) {
        super(o, view, 0);
        this.layout = layout;
        this.list = list;
        this.title = title;
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /** The question this row shows (the rows set it under this name). */
    public SelectableQuestion getQuestion() {
        return this.item;
    }

    public void setQuestion(SelectableQuestion question) {
        // Calls invalidateAll rather than requestRebind alone, so a dirty bit is set and the pass
        // writes the new question.
        this.item = question;
        invalidateAll();
    }

    /** The row's error line and its box, as the option-toggle callback names them. */
    public View getErrorText() {
        return this.divider;
    }

    public ConstraintLayout getContainer() {
        return this.layout;
    }
}
