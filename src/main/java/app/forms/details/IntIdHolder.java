/*
 * Immutable holder for one int id, fixed when constructed.
 */
package app.forms.details;

public final class IntIdHolder {
   public final int id;

   public IntIdHolder(int id) {
      this.id = id;
   }
}
