/*
 * Drops focus from an answer field when the keyboard's done action fires or the back key is
 * released. classId picks the cast of the shared holder: 0 to TextQuestionViewHolder2, 1 to
 * QuestionViewHolder, and any other value to TextAnswerViewHolder; a holder of another type throws
 * ClassCastException.
 */
package app.forms.details;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionClearFocusListener implements TextView.OnEditorActionListener {
   public final int classId;
   public final QuestionCounterViewHolder viewHolder;

   public EditorActionClearFocusListener(QuestionCounterViewHolder viewHolder, int classId) {
      this.classId = classId;
      this.viewHolder = viewHolder;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      int variant = this.classId;
      boolean handled = false;
      QuestionCounterViewHolder holder = this.viewHolder;
      // Clears focus on the "done" IME action or when the back key is released
      switch(variant) {
      case 0:
         // 6 is EditorInfo.IME_ACTION_DONE; after focus is cleared, returning true reports the
         // action as consumed.
         if (actionId == 6) {
            ((TextQuestionViewHolder2)holder).binding.answerInput.clearFocus();
         } else {
            // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so back clears focus only on
            // release; a null event or any other key returns false, which leaves the action to
            // default handling.
            if (event == null || event.getKeyCode() != 4 || event.getAction() != 1) {
               return handled;
            }
            ((TextQuestionViewHolder2)holder).binding.answerInput.clearFocus();
         }

         return true;
      case 1:
         if (actionId == 6) {
            ((QuestionViewHolder)holder).binding.answerInput.clearFocus();
         } else {
            if (event == null || event.getKeyCode() != 4 || event.getAction() != 1) {
               return handled;
            }
            ((QuestionViewHolder)holder).binding.answerInput.clearFocus();
         }

         return true;
      default:
         if (actionId == 6) {
            ((TextAnswerViewHolder)holder).binding.answerInput.clearFocus();
         } else {
            if (event == null || event.getKeyCode() != 4 || event.getAction() != 1) {
               return handled;
            }
            ((TextAnswerViewHolder)holder).binding.answerInput.clearFocus();
         }

         return true;
      }
   }
}
