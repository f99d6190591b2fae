/*
 * Touch listener whose classId decides whether ancestors may intercept the gesture. Known variants
 * return false, which leaves the event to the view; an unknown classId returns true and consumes
 * it.
 */
package app.forms.details;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.CommonExtensionsKt;
import com.branelor.palmsc.R;
import com.google.android.material.textfield.TextInputEditText;

public final class TouchParentInterceptor implements View.OnTouchListener {
   public final int classId;

   public TouchParentInterceptor(int classId) {
      this.classId = classId;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int variant = this.classId;
      switch(variant) {
      case 0:
         // Looks up the answer field inside the touched view and lets its parent intercept again;
         // if the field or its parent is absent, nothing changes.
         View answerView = (TextInputEditText)view.findViewById(R.id.et_answer_response);
         if (answerView != null) {
            ViewParent parent = answerView.getParent();
            if (parent != null) {
               parent.requestDisallowInterceptTouchEvent(false);
            }
         }

         return false;
      case 1:
         // Variants 1 to 3 behave alike: the direct parent may not intercept.
         view.getParent().requestDisallowInterceptTouchEvent(true);
         return false;
      case 2:
         view.getParent().requestDisallowInterceptTouchEvent(true);
         return false;
      case 3:
         view.getParent().requestDisallowInterceptTouchEvent(true);
         return false;
      case 4:
         if (CommonExtensionsKt.orFalse(view.hasFocus())) {
            // Walk up to the enclosing RecyclerView and keep it from stealing the gesture
            ViewParent listParent;
            // The loop ends only at a RecyclerView ancestor, so the focused view must lie inside
            // one.
            for(listParent = view.getParent(); !(listParent instanceof RecyclerView); listParent = listParent.getParent()) {
            }

            listParent.requestDisallowInterceptTouchEvent(true);
            // 255 masks out pointer bits, and 1 is ACTION_UP, so releasing the touch lets the list
            // intercept again.
            if ((event.getAction() & 255) == 1) {
               listParent.requestDisallowInterceptTouchEvent(false);
            }
         }

         return false;
      default:
         return true;
      }
   }
}
