/*
 * Primary and secondary index fields, both starting at -1 until assigned.
 */
package app.navigation.state;

public final class IndexSelection {
    public int primaryIndex = -1;
    public int secondaryIndex = -1;
}
