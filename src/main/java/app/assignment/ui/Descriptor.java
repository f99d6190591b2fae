/*
 * Abstract contract for an item that reports a text label and whether it is active.
 */
package app.assignment.ui;

public abstract class Descriptor {

    public abstract String getLabel();

    public abstract boolean isActive();
}
