/*
 * Mutable pair of enabled and selected flags, both false until set.
 */
package app.navigation.state;

public final class BooleanState {
    public boolean enabled;
    public boolean selected;
}
