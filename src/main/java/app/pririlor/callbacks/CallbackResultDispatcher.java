/*
 * Forwards two callbacks to the stored action, which is cast to q_2 before use. l does not pass
 * its exception on and instead gives a fresh NoneState to the action's n; h ignores its argument
 * and passes null to the action's d. Both classId branches behave the same.
 */
package app.pririlor.callbacks;

import ot.q_2;
import ot.r_2;
import ql.c_2;
import ql.d_2;
import ql.g_2;
import result.NoneState;

public final class CallbackResultDispatcher implements d_2, c_2 {
   public final int classId;
   public final r_2 action;

   public CallbackResultDispatcher(r_2 action, int classId) {
      this.classId = classId;
      this.action = action;
   }

   @Override
   public void l(Exception exception) {
      int variant = this.classId;
      r_2 target = this.action;
      switch(variant) {
         case 0:
            NoneState error = new NoneState();
            ((q_2)target).n(error);
            return;
         default:
            NoneState otherError = new NoneState();
            ((q_2)target).n(otherError);
      }
   }

   @Override
   public void h(g_2 completed) {
      int variant = this.classId;
      r_2 target = this.action;
      switch(variant) {
         case 0:
            ((q_2)target).d(null);
            return;
         default:
            ((q_2)target).d(null);
      }
   }
}
