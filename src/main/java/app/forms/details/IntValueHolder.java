/*
 * Immutable holder for one int value, fixed at construction.
 */
package app.forms.details;

public final class IntValueHolder {
   public final int value;

   public IntValueHolder(int value) {
      this.value = value;
   }
}
