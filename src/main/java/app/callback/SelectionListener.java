/*
 * Callback that receives the position of the item the user selected.
 */
package app.callback;

public interface SelectionListener {
    void onItemSelected(int position);
}
