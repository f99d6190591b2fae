/*
 * Abstract binding for an assignment row with the same chip, image and six text views as the
 * assessment row. It adds setVariable so callers can hand it an AssignmentItemState, after which a
 * subclass rebinds the views from that state.
 */
package app.ui.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import models.AssignmentItemState;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public abstract class AssignmentItemBinding extends ViewDataBinding {
    public static final int defaultFlags = 0;

    public AssignmentItemState assignmentState;

    public final Chip dueChip;

    public final AppCompatImageView authorImage;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final MaterialTextView dueView;

    public final MaterialTextView statusView;

    public final MaterialTextView authorView;

    public final MaterialTextView dateView;

    public AssignmentItemBinding(Object obj, View view, Chip chip, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6) {
        super(obj, view, 0);
        this.dueChip = chip;
        this.authorImage = appCompatImageView;
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
        this.dueView = materialTextView3;
        this.statusView = materialTextView4;
        this.authorView = materialTextView5;
        this.dateView = materialTextView6;
    }

    /** Inflates text_question_result_list_item, a text answer's result row. */
    public static AssignmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is whatever binding is registered for that layout, so if that binding is of
        // another type, the implicit cast throws.
        return DataBindingUtil.inflate(inflater, com.branelor.palmsc.R.layout.text_question_result_list_item, parent, attachToParent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is never checked, so any id is accepted with a null or AssignmentItemState
        // value, and null clears the state.
        if (variable == null || variable instanceof AssignmentItemState) {
            assignmentState = (AssignmentItemState) variable;
            // Marks every binding dirty and requests a rebind, so the views update later rather
            // than during this call.
            invalidateAll();
            return true;
        }
        // Returning false tells the caller the value was of another type and that nothing changed.
        return false;
    }
}
