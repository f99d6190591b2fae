package app.forms.details;

import app.model.ScaleQuestion;

/**
 * Bundles the adapter, slider view holder and scale question so they can be passed around as one
 * value.
 */
public final class FormDependencies {
   public final FormQuestionsAdapter adapter;
   public final SliderQuestionViewHolder holder;
   public final ScaleQuestion scale;

   public FormDependencies(FormQuestionsAdapter adapter, SliderQuestionViewHolder holder, ScaleQuestion scale) {
      this.adapter = adapter;
      this.holder = holder;
      this.scale = scale;
   }
}
