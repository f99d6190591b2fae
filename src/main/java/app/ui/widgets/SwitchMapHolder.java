/*
 * Declares an abstract class with no members, so it can only be subclassed.
 */
package app.ui.widgets;

abstract public class SwitchMapHolder {
}
