package app.forms.details;

import android.view.View;

import app.model.ScaleQuestion;
import com.google.android.material.slider.Slider;

/**
 * Bundles the adapter, slider view holder and scale question so they can be passed around as one
 * value.
 */
public final class FormDependencies implements Slider.OnSliderTouchListener {
   public final FormQuestionsAdapter adapter;
   public final SliderQuestionViewHolder holder;
   public final ScaleQuestion scale;

   public FormDependencies(FormQuestionsAdapter adapter, SliderQuestionViewHolder holder, ScaleQuestion scale) {
      this.adapter = adapter;
      this.holder = holder;
      this.scale = scale;
   }

   /** The thumb is taken: the bubble over it shows the value. */
   @Override
   public void onStartTrackingTouch(Slider slider) {
      this.holder.getBinding().valueBubble.setVisibility(View.VISIBLE);
      this.holder.updateSliderValue(this.scale, slider.getValue());
   }

   /** The thumb is let go: the scale is answered with the value it stopped on. */
   @Override
   public void onStopTrackingTouch(Slider slider) {
      this.scale.setAnswered(true);
      this.holder.updateSliderValue(this.scale, slider.getValue());
   }
}
