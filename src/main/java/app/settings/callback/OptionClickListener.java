/*
 * Callback interface that reports a chosen option as an int.
 */
package app.settings.callback;

public interface OptionClickListener {

    void onOptionClick(int option);
}
