/*
 * Declares the view references and a state field for a list row made of a chip, an image and six
 * text views. It inflates that row through DataBindingUtil, which returns the binding registered
 * for the layout. The view fields are final and set once by the constructor. assessmentState is a
 * public field with no setter in this class.
 */
package app.ui.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import models.AssessmentItemState;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public abstract class AssessmentItemBinding extends ViewDataBinding {
    public static final int defaultFlags = 0;

    public AssessmentItemState assessmentState;

    public final Chip dueChip;

    public final AppCompatImageView authorImage;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final MaterialTextView dueView;

    public final MaterialTextView statusView;

    public final MaterialTextView authorView;

    public final MaterialTextView dateView;

    public AssessmentItemBinding(Object obj, View view, Chip chip, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6) {
        // The 0 tells ViewDataBinding that this binding observes no fields, so no change listeners
        // are registered.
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

    /** Inflates choice_question_result_list_item, a choice answer's result row. */
    public static AssessmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This follows the usual inflater rule: when attachToParent is true, the row is added to
        // parent at once. If the registered binding is not this type, the cast fails.
        return DataBindingUtil.inflate(inflater, com.branelor.palmsc.R.layout.choice_question_result_list_item, parent, attachToParent);
    }
}
