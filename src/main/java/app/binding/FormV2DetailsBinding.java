/*
 * Holds the views of the form details screen together with the FormV2DetailsViewModel they show.
 * These include the back button, header texts, close date row, question list inside a nested
 * scroll view, progress indicator and submit button. The constructor stores each view once in a
 * final field. Binding and observing are done by FormV2DetailsBindingImpl, which reads the public
 * viewModel field on every bind pass and every submit click.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.media.sytalix.details.FormV2DetailsViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FormV2DetailsBinding extends r_2 {
    public final AppCompatImageButton backButton;
    public final ImageView brandIcon;
    public final TextView questionsCountText;
    public final ConstraintLayout contentLayout;
    public final LinearLayout closeDateContainer;
    public final TextView closeDateTv;
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final ExpandableTextView expandableText;
    public final TextView nameText;
    public final AppCompatTextView privacyPolicyLink;
    public final WaitProgress progressBar;
    public final NestedScrollView questionsNSV;
    public final RecyclerView rvQuestions;
    public final MaterialButton submitButton;
    public final TextView tvQuestionCount1;
    /**
     * May be null. In that case the subclass hides the content on a bind pass, binds a null form
     * name, and ignores a submit click.
     */
    public FormV2DetailsViewModel viewModel;

    /**
     * Parameters are stored in the order given, so callers must pass views in exactly this order.
     * The subclass supplies them from its binding array.
     */
    public FormV2DetailsBinding(
            Object bindingComponent, View root,
            AppCompatImageButton backButton, ImageView brandIcon,
            TextView questionsCountText, ConstraintLayout contentLayout, LinearLayout closeDateContainer,
            TextView closeDateTv, ConstraintLayout rootLayout, View divider,
            ExpandableTextView expandableText, TextView nameText,
            AppCompatTextView privacyPolicyLink, WaitProgress progressBar,
            NestedScrollView questionsNSV, RecyclerView rvQuestions,
            MaterialButton submitButton, TextView tvQuestionCount1) {
        // The 4 matches the four local ids, 0 to 3, that FormV2DetailsBindingImpl.onFieldChange
        // handles for confirmed, approval, closeDate and description.
        super(4, root, bindingComponent);
        this.backButton = backButton;
        this.brandIcon = brandIcon;
        this.questionsCountText = questionsCountText;
        this.contentLayout = contentLayout;
        this.closeDateContainer = closeDateContainer;
        this.closeDateTv = closeDateTv;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.expandableText = expandableText;
        this.nameText = nameText;
        this.privacyPolicyLink = privacyPolicyLink;
        this.progressBar = progressBar;
        this.questionsNSV = questionsNSV;
        this.rvQuestions = rvQuestions;
        this.submitButton = submitButton;
        this.tvQuestionCount1 = tvQuestionCount1;
    }
}
