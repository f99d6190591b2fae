/*
 * Single-method callback that receives an int index.
 */
package app.listener;

public interface OnIndexChangedListener {
    void onIndexChanged(int index);
}
