/*
 * Adapts a Material date picker's positive-button callback to a one-argument Kotlin function,
 * passing the selection through unchanged.
 */
package app.forms.details;

import app.pririlor.coroutines.CallbackDispatcher;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import kotlin.jvm.functions.Function1;

public final class DatePickerSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Object> {
   public final int classId;
   /**
    * Stored as a Function1, so the CallbackDispatcher passed in must be one.
    */
   public final Function1 listener;

   public DatePickerSelectionListener(int classId, CallbackDispatcher listener) {
      this.classId = classId;
      this.listener = listener;
   }

   /** The picked date goes to the callback. */
   @Override
   public void onPositiveButtonClick(Object selection) {
      this.listener.invoke(selection);
   }
}
