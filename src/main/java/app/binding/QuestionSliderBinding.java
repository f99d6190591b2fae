package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ScaleQuestion;
import com.google.android.material.slider.Slider;

/**
 * A scale question: its label, the slider with the bubble over the thumb, the values at both ends
 * and their labels, and the required marker.
 */
public abstract class QuestionSliderBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView labelView;
    public final TextView requiredMarker;
    public final TextView valueBubble;
    public final Slider slider;
    public final TextView valueFrom;
    public final TextView valueTo;
    public final TextView minLabelView;
    public final TextView maxLabelView;
    public ScaleQuestion question;

    public QuestionSliderBinding(Object bindingComponent, View root, LinearLayout container, TextView labelView,
            TextView requiredMarker, TextView valueBubble, Slider slider, TextView valueFrom, TextView valueTo,
            TextView minLabelView, TextView maxLabelView) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.labelView = labelView;
        this.requiredMarker = requiredMarker;
        this.valueBubble = valueBubble;
        this.slider = slider;
        this.valueFrom = valueFrom;
        this.valueTo = valueTo;
        this.minLabelView = minLabelView;
        this.maxLabelView = maxLabelView;
    }

    public ScaleQuestion getQuestion() {
        return this.question;
    }

    public void setQuestion(ScaleQuestion question) {
        this.question = question;
        invalidateAll();
    }
}
